/*
 * Generic contract for presenters that are handed their view after construction.
 */
package edu.lorviza.travelregistry.presenters;

public interface BasePresenter<T> {
    void setView(T view);
}

package edu.lorviza.travelregistry.views;

/**
 * Base View
 */
public interface BaseView {
}

/*
 * Holds the people on a trip, each a TripPerson wrapping a User, and remembers which record id
 * each user had when read. setUsers rebuilds the list from plain users with fresh factory-made
 * entries, losing their ids; resolvePeopleIds later matches users back to the remembered ids by
 * user id and appends destroy entries for ids no longer matched. Iteration yields Users, not
 * TripPersons.
 */
package edu.lorviza.travelregistry.models.collections;

import android.support.annotation.NonNull;

import edu.lorviza.travelregistry.models.TripPerson;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.utils.TripPersonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A wrapper around a list holding TripPerson objects to track which people should be
 * destroyed
 */
public class TripPersonList implements Iterable<User> {

    protected ArrayList<TripPerson> mPeople;
    private TripPersonFactory mTripPersonFactory;
    /**
     * User id to record id, filled by savePeopleIds.
     */
    private HashMap<Integer, Integer> mPeopleIds;

    public TripPersonList(TripPersonFactory tripPersonFactory) {
        mTripPersonFactory = tripPersonFactory;
        mPeople = new ArrayList<>();
        mPeopleIds = new HashMap<>();
    }

    public TripPersonList(TripPersonList list) {
        mTripPersonFactory = list.mTripPersonFactory;
        mPeople = new ArrayList<>();
        mPeople.addAll(list.mPeople);
        // The id map is the same instance as the source's, so reset on either list clears it for
        // both; the TripPerson objects are shared too.
        mPeopleIds = list.mPeopleIds;
    }

    public User getUser(int idx) {
        return mPeople.get(idx).getUser();
    }

    /**
     * Each new entry comes from the factory with only its user set, so its record id is restored
     * later by resolvePeopleIds.
     */
    public void setUsers(ArrayList<User> users) {
        mPeople.clear();

        for(User u: users){
            TripPerson tripPerson = mTripPersonFactory.getPerson();
            tripPerson.setUser(u);
            mPeople.add(tripPerson);
        }
    }

    public void setUser(User user) {
        ArrayList<User> users = new ArrayList<>();
        users.add(user);

        setUsers(users);
    }

    /**
     * With the map empty, the next resolvePeopleIds leaves every id at 0 and appends no destroy
     * entries.
     */
    public void reset() {
        mPeopleIds.clear();
        for (TripPerson person : mPeople) {
            person.setId(0);
        }
    }

    public int size() {
        return mPeople.size();
    }

    public boolean isEmpty() {
        return mPeople.isEmpty();
    }

    public boolean contains(User user) {
        for (TripPerson person : mPeople) {
            if (user.equals(person.getUser())) {
                return true;
            }
        }
        return false;
    }

    /**
     * If two people share a user id, the later one's record id wins.
     */
    protected void savePeopleIds() {
        mPeopleIds = new HashMap<>();
        for (TripPerson person : mPeople) {
            mPeopleIds.put(person.getUser().getId(), person.getId());
        }
    }

    /**
     * Example: map {7→30, 9→31} and current users 7 and 12: the person for 7 gets id 30, the one
     * for 12 gets 0, and a stub with id 31 and destroy set is appended.
     */
    protected void resolvePeopleIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        int userId;
        for (TripPerson person : mPeople) {
            userId = person.getUser().getId();
            person.resolveUserId();
            if (mPeopleIds.containsKey(userId)) {
                person.setId(mPeopleIds.get(userId));
                ids.add(mPeopleIds.get(userId));
            } else {
                person.setId(0);
            }
        }
        for (Integer id : mPeopleIds.values()){
            if (!ids.contains(id)){
                TripPerson person = mTripPersonFactory.getPerson();
                person.setId(id);
                person.setDestroy(true);
                mPeople.add(person);
            }
        }
    }

    protected void removeDestroys(){
        Iterator<TripPerson> it = mPeople.iterator();
        while (it.hasNext()){
            TripPerson person = it.next();
            if (person.isDestroy()){
                it.remove();
            }
        }
    }

    @Override
    @NonNull
    public Iterator<User> iterator() {
        return new TripPersonIterator();
    }

    private class TripPersonIterator implements Iterator<User> {
        private int position = 0;

        @Override
        public boolean hasNext() {
            return position < mPeople.size();
        }

        @Override
        public User next() {
            position++;
            return getUser(position - 1);
        }
    }
}

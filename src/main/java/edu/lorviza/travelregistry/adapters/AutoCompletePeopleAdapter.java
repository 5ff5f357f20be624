/*
 * Shows a replaceable list of people in an autocomplete dropdown without narrowing it by the typed
 * text. setItems copies the given people into the adapter's own list and refreshes the view.
 * getCount, getItem and getView all read that list rather than the ArrayAdapter's own storage, and
 * getFilter returns a filter that hands back the whole list each time.
 */
package edu.lorviza.travelregistry.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.models.Person;

import java.util.ArrayList;

/**
 * An {@link android.widget.ArrayAdapter} for showing people as autocompletion results,
 * without filtering the items it is given.
 */
public class AutoCompletePeopleAdapter extends ArrayAdapter<Person> {

    /**
     * Backing list for every position the view asks about; setItems replaces its contents as a
     * whole.
     */
    private ArrayList<Person> mPeople = new ArrayList<>();
    /**
     * Created once per adapter, so every getFilter call returns the same instance.
     */
    private Filter mFilter = new FilterNone();

    public AutoCompletePeopleAdapter(@NonNull Context context) {
        super(context, R.layout.item_person_autocomplete);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Person person = mPeople.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_person_autocomplete, parent, false);
        }

        TextView name = convertView.findViewById(R.id.textAutocompleteName);
        TextView netID = convertView.findViewById(R.id.textAutocompleteEmail);

        // A null entry in the list shows the "none" string in both fields instead of failing.
        if (person != null) {
            name.setText(person.getFullName());
            netID.setText(person.getNetId());
        } else {
            name.setText(R.string.none);
            netID.setText(R.string.none);
        }

        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getCount() {
        return mPeople.size();
    }

    @Override
    public Person getItem(int position) {
        return mPeople.get(position);
    }

    /**
     * Set the absolute list of the items that can be filtered
     * @param items the list of possible items to filter out
     */
    public void setItems(ArrayList<Person> items) {
        // Clearing and then adding copies the items, so later changes to the caller's list do not
        // reach the adapter until setItems is called again.
        mPeople.clear();
        mPeople.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Don't do any filtering.
     */
    private class FilterNone extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Whatever text was typed, the result is the full current list and its size, so the
            // dropdown keeps showing every person.
            FilterResults results = new FilterResults();
            results.values = mPeople;
            results.count = mPeople.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only asks the view to redraw; the results are not stored, because mPeople already
            // holds them.
            notifyDataSetChanged();
        }
    }
}

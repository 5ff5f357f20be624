/*
 * Backs an expandable list in which each group is a country and its children are that country's
 * trips. The constructor fixes the group order from the map's key set, and every group or child
 * lookup goes through that list into the shared map. Child rows show the countries of a trip's
 * destinations, resolved with the Bootstrap data, together with the trip's date span.
 */
package edu.lorviza.travelregistry.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Country;
import edu.lorviza.travelregistry.models.Trip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupedTripListAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private Bootstrap mBootstrap;

    private List<Country> mHeaderData;
    private Map<Country, ArrayList<Trip>> mData;

    public GroupedTripListAdapter(Context context, Map<Country, ArrayList<Trip>> trips, Bootstrap bootstrap) {
        mContext = context;
        // Group order is the map's key iteration order at construction; a country added to the map
        // afterwards gets no group.
        mHeaderData = new ArrayList<>(trips.keySet());
        mData = trips;
        mBootstrap = bootstrap;
    }

    @Override
    public Trip getChild(int groupPosition, int childPosition) {
        // Looks up the country for the group position, then the trip at the child position in that
        // country's list.
        return this.mData.get(this.mHeaderData.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they change when the data moves; hasStableIds reports false
        // to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.item_trip_list, parent, false);
        }

        Trip trip = getChild(groupPosition, childPosition);

        TextView destinationText = convertView.findViewById(R.id.list_destination_text);
        TextView dateText = convertView.findViewById(R.id.list_date_text);

        // get a list of countries from the destinations
        ArrayList<String> countries = trip.getDestinations().getUniqueCountries(mBootstrap);
        // Consecutive destinations in one country give one entry; each country goes on its own
        // line.
        String destinations = TextUtils.join(",\n", countries);

        // set the date to be human readable
        String tripDates = String.format("%tD  -  %tD", trip.getStartDate(), trip.getReturnOn());

        // Each country is on its own line, so a trip through two countries takes two lines in this
        // view.
        destinationText.setText(destinations);
        // Each date is printed by %tD as month/day/two-digit year, with the two dates separated by
        // a spaced dash.
        dateText.setText(tripDates);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mData.get(this.mHeaderData.get(groupPosition)).size();
    }

    @Override
    public Country getGroup(int groupPosition) {
        return this.mHeaderData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mHeaderData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.item_trip_list_header, parent, false);
            // The gray background is applied only when a header view is first inflated; recycled
            // header views keep it from then on.
            int gray = mContext.getResources().getColor(R.color.backgroundGray);
            convertView.setBackgroundColor(gray);
        }

        // The header layout must contain a TextView with the platform id text1, which receives the
        // country's name.
        TextView listHeader = convertView.findViewById(android.R.id.text1);
        listHeader.setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Matches the position-based ids returned by getGroupId and getChildId.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every trip row can be tapped.
        return true;
    }
}

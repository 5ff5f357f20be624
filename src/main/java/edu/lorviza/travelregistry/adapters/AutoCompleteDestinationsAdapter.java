package edu.lorviza.travelregistry.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.location.places.AutocompletePrediction;

import edu.lorviza.travelregistry.R;

/**
 * An {@link android.widget.ArrayAdapter} for showing autocompletion results from a
 * {@link com.google.android.gms.location.places.GeoDataClient#getAutocompletePredictions query}.
 */
public class AutoCompleteDestinationsAdapter extends ArrayAdapter<AutocompletePrediction> {

    /**
     * Kept only to build the highlight span; it is the same context the superclass returns from
     * getContext().
     */
    private Context mContext;

    /**
     * Instantiates a new place autocomplete adapter.
     */
    public AutoCompleteDestinationsAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    /**
     * Modifies the view showing the destination and the address secondary text from the place
     * prediction. Also style the location matching the user's input request.
     * @return the view recreated
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated only when the list has none to
        // offer.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_destination_autocomplete, parent, false);
        }
        TextView locationText = convertView.findViewById(R.id.place_autocomplete_prediction_primary_text);
        TextView addressText  =  convertView.findViewById(R.id.place_autocomplete_prediction_secondary_text);

        // The span is applied only to the parts of the primary text that match the user's query,
        // so the typed portion stands out.
        locationText.setText(getItem(position).getPrimaryText(
                new TextAppearanceSpan(mContext, R.style.TextAppearanceHighlight)));

        // Passing null returns the secondary text without any styling.
        addressText.setText(getItem(position).getSecondaryText(null));
        return convertView;
    }
}

/*
 * Renders a player's "my year" page: the name split over two rows, the squad number, and a dated
 * header with a text block for each monthly entry. Data arrives only as PlayerMyYearLoadedEvent.
 * It is read from the sticky store on resume and then received live while the fragment is
 * registered, and each delivery rebuilds the entry list from scratch.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cylano.official.R;
import com.cylano.official.eventbusobjects.PlayerMyYearLoadedEvent;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.PlayerMyYear;
import com.cylano.official.utils.DateTimeUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlayerMyYearFragment extends Fragment {

    private TypefacedTextView number;
    private AutofitTypefacedTextView row1;
    private AutofitTypefacedTextView row2;
    private LayoutInflater inflater;
    private LinearLayout myYearContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so setData can inflate a header and a text view for each entry.
        this.inflater = inflater;

        return inflater.inflate(R.layout.fragment_player_my_year, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout playerContainer = (RelativeLayout) view.findViewById(R.id.player);
        number = (TypefacedTextView) playerContainer.findViewById(R.id.num);
        row1 = (AutofitTypefacedTextView) playerContainer.findViewById(R.id.row1);
        row2 = (AutofitTypefacedTextView) playerContainer.findViewById(R.id.row2);

        myYearContainer = (LinearLayout) view.findViewById(R.id.my_year_container);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored event is applied by hand here, because a plain register call does not
        // redeliver sticky events.
        PlayerMyYearLoadedEvent playerMyYearLoadedEvent = EventBus.getDefault().getStickyEvent(PlayerMyYearLoadedEvent.class);
        if (playerMyYearLoadedEvent != null)
            setData(playerMyYearLoadedEvent);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    public void setData(PlayerMyYearLoadedEvent playerMyYearLoadedEvent) {
        Player player = playerMyYearLoadedEvent.player;
        List<PlayerMyYear> playerMyYearArray = playerMyYearLoadedEvent.playerMyYearArray;

        if (player != null) {
            // Limit 2 splits only at the first space: "A B C" gives "A" and "B C". A name without
            // a space clears row2.
            String[] name = player.name.split(" ", 2);
            if (name.length > 0)
                row1.setText(name[0]);
            if (name.length > 1)
                row2.setText(name[1]);
            else
                row2.setText("");

            number.setText(player.squadNum.toString());
        }

        // Cleared first so that each new delivery replaces the earlier entries instead of adding
        // to them.
        myYearContainer.removeAllViews();

        // The entries are added in list order, which the sender sorts newest month first.
        for (PlayerMyYear playerMyYear : playerMyYearArray) {
            LinearLayout header =  (LinearLayout) inflater.inflate(R.layout.section_header_light, myYearContainer, false);
            header.setTag("sticky");
            TypefacedTextView date = (TypefacedTextView) header.findViewById(R.id.text);

            TypefacedTextView text =  (TypefacedTextView) inflater.inflate(R.layout.simple_textview, myYearContainer, false);

            // monthNum is shifted down by one because getMonthName takes a zero-based index: a
            // monthNum of 1 passes 0.
            date.setText(DateTimeUtils.getMonthName(playerMyYear.monthNum-1) + " " + playerMyYear.year);
            text.setText(playerMyYear.text);

            myYearContainer.addView(header);
            myYearContainer.addView(text);
        }
    }

    public void onEvent(PlayerMyYearLoadedEvent playerMyYearLoadedEvent) {
        setData(playerMyYearLoadedEvent);
    }
}

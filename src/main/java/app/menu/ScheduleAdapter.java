/*
 * Fills a jadwaltrx_row for each map in items, reusing the recycled row when ListView passes one.
 * Five string keys fill the text views as they are, and a status code becomes a localised word.
 * The list is untyped, so each entry is cast to a string map when it is bound.
 */
package app.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.raihancellreload.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per schedule map of JadwalTrxActivity's list, the show-more row included.
 */
public class ScheduleAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList items;

    public ScheduleAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.jadwaltrx_row, parent, false);
        // Unchecked cast: every entry in items has to be a HashMap<String, String>, or binding
        // throws ClassCastException.
        HashMap<String, String> schedule = (HashMap<String, String>) items.get(position);
        ((TextView) row.findViewById(R.id.idData)).setText(schedule.get("iddata"));
        ((TextView) row.findViewById(R.id.pesancp)).setText(schedule.get("pesancp"));
        ((TextView) row.findViewById(R.id.keterangan)).setText(schedule.get("keterangan"));
        ((TextView) row.findViewById(R.id.jenisjadwal)).setText(schedule.get("jenisjadwal"));
        ((TextView) row.findViewById(R.id.waktujadwal)).setText(schedule.get("waktujadwal"));
        // "9" shows nonaktif and "1" shows selesai. A missing or empty status shows nothing, and
        // any other value, such as "0", shows aktif. Every text is set on each bind, so a recycled
        // row keeps no old value.
        String status = schedule.get("status");
        ((TextView) row.findViewById(R.id.status)).setText("9".equals(status) ? activity.getString(R.string.nonaktif)
                : "1".equals(status) ? activity.getString(R.string.selesai)
                : status == null || status.isEmpty() ? "" : activity.getString(R.string.aktif));
        return row;
    }
}

/*
 * Adapts a list of sender rows, each a HashMap read with the keys "pengirim" and "tipe_pengirim",
 * for a list widget. getView reuses convertView when it is given, shows the sender and a label
 * derived from the type code, and alternates two row backgrounds by position parity. getItem and
 * getItemId both return the position, not the row.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.raihancellreload.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SenderListAdapter extends BaseAdapter {

    private final ArrayList items;
    /**
     * Static, so all adapters share the inflater assigned by the latest constructor.
     */
    private static LayoutInflater inflater;

    public SenderListAdapter(Activity a, ArrayList d) {
        items = d;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Position 3 gives 3 & 1 = 1, which is odd; position 4 gives 0.
     */
    boolean isOddRow(int position){return (position & 1) != 0; }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.listpengirim_row, null);

        TextView pengirim = (TextView) vi.findViewById(R.id.pengirim);
        TextView jenis = (TextView) vi.findViewById(R.id.jenis);
        View parentlist = vi.findViewById(R.id.parentlist);

        HashMap<String, String> result = (HashMap<String, String>) items.get(position);

        int paddingLeft;
        int paddingRight;
        int paddingTop;
        int paddingBottom;
        String senderType;

        // setBackgroundResource below can replace the padding with the background's own, so it is
        // saved here and restored afterwards.
        paddingLeft = parentlist.getPaddingLeft();
        paddingTop=parentlist.getPaddingTop();
        paddingRight=parentlist.getPaddingRight();
        paddingBottom=parentlist.getPaddingBottom();

        // Setting all data in listview
        if("S".equals(result.get("tipe_pengirim"))){
            senderType="SMS";
        }else if("Y".equals(result.get("tipe_pengirim"))){
            senderType="YM";
        }else if("G".equals(result.get("tipe_pengirim"))){

            // For type G, a null "pengirim" throws here; Gmail is checked before facebook.com.
            if(result.get("pengirim").contains("@gmail.com")){
                senderType="GTalk/Hangout";
            }
            else if(result.get("pengirim").contains("facebook.com")){
                senderType="Facebook";
            }
            else{ senderType="Jabber"; }

        }else{
            senderType="-";
        }

        if(isOddRow(position)){
            parentlist.setBackgroundResource(R.drawable.bgrow2);
        }else{
            parentlist.setBackgroundResource(R.drawable.bgrow);
        }
        parentlist.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        pengirim.setText(result.get("pengirim"));
        jenis.setText(senderType);

        return vi;
    }
}

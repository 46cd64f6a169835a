/*
 * Grid adapter that draws one image for each menu entry and scales every image to a size derived
 * from the screen height. It picks between two image sets using a value stored per entry in
 * SharedPreferences. getView reads the stored value for entry position+1, then uses cuz1..cuz30
 * when the value is 0 or ocuz1..ocuz30 when it is 1. It puts the scaled bitmap into the row's
 * ImageView through a TranslationViewHolder kept as the view tag. The items list only sets the
 * count; its strings are never drawn.
 */
package app.fenmevio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import uyg.kuranhatmiseriffree.com.R;

// Fenmevio main menu grid adapter
public final class FenmevioMenuAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because getView casts it to read the window metrics.
     */
    private Context context;
    /**
     * The list passed in is kept by reference, so getCount follows later changes to it.
     */
    private ArrayList<String> items = new ArrayList<String>();
    /**
     * Overwritten with a fifth of the window width each time a new row view is inflated.
     */
    private int columnWidth = 480;
    /**
     * Holds the stored value of the row drawn most recently; getView overwrites it before each
     * use, so it carries no state from one row to the next.
     */
    private int lastSavedValue = 0;
    
    public FenmevioMenuAdapter(Context c, ArrayList<String> items, int marginPx) {
        this.context = c;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the order of the list stays the same.
        return position;
    }
    
    /**
     * Entry n is kept in its own preferences file named cuz+n, under a key of the same name, and
     * an entry that was never written reads as 0. Example: position 2 is read with counter 3, from
     * file and key cuz3.
     */
    private int readSavedValue(int position) {
        String key = "cuz" + String.valueOf(position);
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Image size derives from the screen height.
        double pickerWidth = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.28);
        // The width is 28% of the screen height, cut to int, and the height is 1.2 times that
        // width; the width is then recomputed from the cut height. Example: heightPixels 1920
        // gives 537.6, cut to 537; the height is (int)644.4 = 644; then 644/1.2 = 536.67, cut to
        // 536, so the images are 536 by 644.
        int version = (int)(pickerWidth * 1.2);
        pickerWidth = version / 1.2;
        int width = (int)pickerWidth;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view gets a holder with its ImageView, stored as the tag; a recycled view already
        // carries one, which the code below reads back.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.fenmevio_menu_row, null);

            TranslationViewHolder viewHolder = new TranslationViewHolder();
            
            // Takes the size from the display's default metrics, not from the parent, and runs
            // only when a view is inflated.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)context).getWindowManager()
                            .getDefaultDisplay()
                            .getMetrics(metrics);
            columnWidth = metrics.widthPixels / 5; 

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.img_cuz);
            convertView.setTag(viewHolder);
            int counter = position + 1;
            lastSavedValue = readSavedValue(counter);
        } else {

            TranslationViewHolder viewHolder = (TranslationViewHolder) convertView
                    .getTag();
        }
        
        // The stored value is read again on every call, so a recycled view always shows the state
        // of its new position.
        int counter = position + 1;       
        lastSavedValue = readSavedValue(counter);        

        // Load correct part image and scale it to computed size.
        if (lastSavedValue == 0) {

            // Positions 0 to 29 map to the drawables cuz1 to cuz30; every call decodes the full
            // resource before scaling, so nothing is cached between rows.
            Bitmap bmp = position == 0 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz1) : position == 1 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz2) : position == 2 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz3) : position == 3 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz4) : position == 4 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz5) : position == 5 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz6) : position == 6 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz7) : position == 7 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz8) : position == 8 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz9) : position == 9 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz10) : position == 10 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz11) : position == 11 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz12) : position == 12 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz13) : position == 13 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz14) : position == 14 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz15) : position == 15 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz16) : position == 16 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz17) : position == 17 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz18) : position == 18 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz19) : position == 19 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz20) : position == 20 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz21) : position == 21 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz22) : position == 22 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz23) : position == 23 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz24) : position == 24 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz25) : position == 25 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz26) : position == 26 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz27) : position == 27 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz28) : position == 28 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz29) : position == 29 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.cuz30) : null;
            // Scales to the computed width and height with filtering, without keeping the source's
            // aspect ratio.
            bmp = Bitmap.createScaledBitmap(bmp, width, version, true);

            TranslationViewHolder viewHolder = (TranslationViewHolder) convertView
                    .getTag();
            viewHolder.icon.setImageBitmap(bmp);

        } else if (lastSavedValue == 1) {
            // Parts saved with value 1 use the ocuz images.
            Bitmap bmp = position == 0 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz1) : position == 1 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz2) : position == 2 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz3) : position == 3 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz4) : position == 4 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz5) : position == 5 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz6) : position == 6 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz7) : position == 7 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz8) : position == 8 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz9) : position == 9 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz10) : position == 10 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz11) : position == 11 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz12) : position == 12 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz13) : position == 13 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz14) : position == 14 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz15) : position == 15 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz16) : position == 16 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz17) : position == 17 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz18) : position == 18 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz19) : position == 19 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz20) : position == 20 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz21) : position == 21 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz22) : position == 22 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz23) : position == 23 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz24) : position == 24 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz25) : position == 25 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz26) : position == 26 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz27) : position == 27 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz28) : position == 28 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz29) : position == 29 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ocuz30) : null;
            // Uses the same size as the other image set, so every row keeps one size whichever set
            // it shows.
            bmp = Bitmap.createScaledBitmap(bmp, width, version, true);
            TranslationViewHolder viewHolder = (TranslationViewHolder) convertView
                    .getTag();
            viewHolder.icon.setImageBitmap(bmp);
        }

        // A stored value other than 0 or 1 sets no image, so a recycled view keeps the bitmap of
        // the row it showed before.
        return convertView;
    }
}

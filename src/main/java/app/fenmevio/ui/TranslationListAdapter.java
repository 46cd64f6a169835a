/*
 * Adapter for the translation manager list, drawing each TranslationItem as a separator when its
 * selected flag is set, or else as a translation row. getView inflates the layout that matches the
 * item's type and keeps its widgets in a TranslationRowHolder tag. It fills the title, the
 * description and the two icons from the item's downloaded and active flags.
 */
package app.fenmevio.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uyg.kuranhatmiseriffree.com.R;
import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

public final class TranslationListAdapter extends BaseAdapter {
	final TranslationManagerActivity in;
	private LayoutInflater mInflater;
	private List<TranslationItem> items;
	/**
	 * getViewTypeCount reports these two types, so a recycled view is only offered to rows of the
	 * same type and the holder's fields match its layout.
	 */
	private int TYPE_ROW = 0;
	private int TYPE_SEPARATOR = 1;

	public TranslationListAdapter(TranslationManagerActivity in, Context context, List items) {
			this.in = in;
			mInflater = LayoutInflater.from(context);
			this.items = items;
		}
	
	/**
	 * Only swaps the list reference; the list view redraws after notifyDataSetChanged.
	 */
	public void setItems(List<TranslationItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list reads as empty.
		if (items==null) return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
	    return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Items flagged selected use the separator layout.
		return (items.get(position).selected) ? TYPE_SEPARATOR : TYPE_ROW;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		TranslationRowHolder tv = null;
			
		if (view == null) {	
			tv = new TranslationRowHolder(this);
			
			if(getItemViewType(position) == TYPE_ROW){
				// Standard translation row (download + activation controls)
				view = mInflater.inflate(R.layout.translation_row, null);
				tv.txt = (TextView)view.findViewById(R.id.translation_title);
				tv.info = (TextView)view.findViewById(R.id.translation_info);
                tv.divTer = (ImageView)view.findViewById(R.id.left_image);
                tv.deger = (ImageView)view.findViewById(R.id.right_image);
			}else{
				// Separator row.
				view = mInflater.inflate(R.layout.translation_sep, null);
				tv.divTerK = (TextView)view.findViewById(R.id.separator_txt);
			}
			
			view.setTag(tv);
		}else{
			tv = (TranslationRowHolder)view.getTag();
		}
		
		final TranslationItem trans = items.get(position);
		
		// Update title and metadata for the current row.
		if (getItemViewType(position) == TYPE_SEPARATOR) {
			tv.divTerK.setText(trans.name);
		}else {
			tv.txt.setText(trans.name);
			// An empty or null description hides the info line, and a non-empty one shows it
			// again, which matters when a recycled row had hidden it.
			if (TextUtils.isEmpty(trans.description)) {
				tv.info.setVisibility(View.GONE);
			} else {
				tv.info.setText(trans.description);
				tv.info.setVisibility(View.VISIBLE);
			}
			// Example: downloaded but not active gets not_favorite with a select listener on the
			// left icon, which is then hidden, and the right icon shows ic_cancel wired to delete
			// that position.
			if (trans.downloaded) {
				if (trans.active) {
					tv.divTer.setImageResource(R.drawable.favorite);
				}else {
					tv.divTer.setImageResource(R.drawable.not_favorite);
					tv.divTer.setOnClickListener(new TranslationSelectListener(this, position));
				}
				tv.divTer.setVisibility(View.GONE);
				tv.deger.setImageResource(R.drawable.ic_cancel);
				tv.deger.setVisibility(View.VISIBLE);
				tv.deger.setOnClickListener(new TranslationDeleteListener(this, position));
			}else {
				tv.divTer.setVisibility(View.GONE);
				// Not downloaded: show the download icon.
				tv.deger.setImageResource(R.drawable.ic_download);
				tv.deger.setVisibility(View.VISIBLE);
				// Clears a delete listener left over from a recycled downloaded row.
				tv.deger.setOnClickListener(null);
			}
		}
		
		return view;
	}


}

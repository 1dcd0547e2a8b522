/*
 * Builds a vertical list of show-time buttons from a list of showings grouped by their price
 * string. Each distinct price gets a line with the movie name of the group's first showing, a
 * price line, and rows of four equal-width time buttons. setData removes all children first, so
 * each call rebuilds the whole list. When GlobleDataManager.points is non-zero, the price line
 * also shows a points value.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.manager.GlobleDataManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShowTimeItemView extends LinearLayout {

	private DecimalFormat priceFormat;

	public ShowTimeItemView(Context context) {
		super(context);
		init();
	}

	public ShowTimeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		// Four buttons share the screen width minus 50dp; on a 1080px screen at density 3 that
		// leaves 930px, so each button is 232px after integer division.
		itemWidth = (LifeApplication.getScreenWidth() - LifeApplication
				.dip2Px(50)) / 4;
	}

	ShowTimeItemView.OnTimeClickListener timeClickListener;
	/**
	 * Field initialisers run before the constructor body calls init, so this 100 is replaced by
	 * the computed width in both constructors.
	 */
	private int itemWidth = 100;

	/**
	 * Adds an empty 6dp by 1dp spacer between two buttons in a row.
	 */
	private void addDivider(LinearLayout linear) {
		View view = new View(getContext());
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p.width = LifeApplication.dip2Px(6);
		p.height = LifeApplication.dip2Px(1);
		linear.addView(view, p);
	}

	public void setData(List<ShowTimesBean.ShowTime> showtimes) {

		removeAllViews();
		if (showtimes == null || showtimes.size() == 0)
			return;

		// The key is the raw retails string, so "30" and "30.0" form separate groups, and HashMap
		// iteration means groups do not appear in input order; within a group, showings keep their
		// input order.
		Set<String> sets = new HashSet<String>();
		for (ShowTimesBean.ShowTime showtime : showtimes) {
			sets.add(showtime.retails);
		}
		Map<String, List<ShowTimesBean.ShowTime>> map = new HashMap<String, List<ShowTimesBean.ShowTime>>();

		for (String price : sets) {
			map.put(price, new ArrayList<ShowTimesBean.ShowTime>());
		}

		for (ShowTimesBean.ShowTime showtime : showtimes) {
			map.get(showtime.retails).add(showtime);
		}

		for (String price : map.keySet()) {
			List<ShowTimesBean.ShowTime> items = map.get(price);
			if (items.isEmpty())
				continue;

			String movieName = items.get(0).movieName;
			TextView textView = new TextView(getContext());
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(16);
			textView.setText(movieName);

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.topMargin = LifeApplication.dip2Px(8);
			p.leftMargin = LifeApplication.dip2Px(3);
			addView(textView, p);

			String retailStr = items.get(0).retails;
			textView = new TextView(getContext());
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(16);
			if (priceFormat == null) {
				priceFormat = new DecimalFormat();
			}
			String priceString = retailStr
					+ getContext().getString(R.string.rmb);
			// The price times points is formatted with "#0" to a whole number, so 35 with 100
			// points shows 3500; a non-numeric price string makes Double.valueOf throw, and this
			// method does not catch it.
			if (GlobleDataManager.points != 0) {
				priceFormat.applyPattern("#0");
				String value = priceFormat.format(Double.valueOf(retailStr)
						* GlobleDataManager.points);
				priceString += "/" + value + getContext().getString(R.string.integration);
			}
			textView.setText(priceString);

			p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			p.bottomMargin = LifeApplication.dip2Px(8);
			p.leftMargin = LifeApplication.dip2Px(3);
			addView(textView, p);

			int count = items.size();
			// max rounds the count up to a multiple of four: six showings give eight slots in two
			// rows, the second padded with two invisible buttons so that the columns line up.
			int max = count % 4 == 0 ? count : count + (4 - count % 4);
			for (int i = 0; i < max; i += 4) {

				LinearLayout group = new LinearLayout(getContext());
				group.setOrientation(LinearLayout.HORIZONTAL);
				p = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				addView(group, p);

				// A 1dp by 3dp spacer goes under every row except the last.
				if (i + 4 < max) {
					View view = new View(getContext());
					p = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					p.width = LifeApplication.dip2Px(1);
					p.height = LifeApplication.dip2Px(3);
					addView(view, p);
				}

				for (int j = i; j < i + 4; j++) {
					if (j < count) {
						final ShowTimesBean.ShowTime item = items.get(j);
						Button button = new Button(getContext());
						button.setBackgroundResource(R.drawable.ticket_show_timeing_btn);
						button.setTextColor(Color.WHITE);
						button.setSingleLine();

						p = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						p.width = itemWidth;
						group.addView(button, p);

						// time is read as epoch milliseconds and shown as HH:mm in the default
						// time zone; if parsing fails, the button is left with no text and no
						// click listener.
						try {
							SimpleDateFormat format = new SimpleDateFormat(
									"HH:mm");
							Date date = new Date(Long.valueOf(item.time));
							button.setText(format.format(date));
							button.setOnClickListener(new ShowTimeClickListener(
									this, item));
						} catch (Exception e) {
						}
						// Dividers follow the first three buttons of a row, not the fourth.
						if (j % 4 != 3) {
							addDivider(group);
						}
					} else {
						Button button = new Button(getContext());
						button.setBackgroundResource(R.drawable.ticket_show_timeing_btn);
						button.setVisibility(View.INVISIBLE);

						p = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						p.width = itemWidth;
						group.addView(button, p);

						if (j % 4 != 3) {
							addDivider(group);
						}
					}
				}
			}
		}
	}

	public void setOnTimeClickListener(ShowTimeItemView.OnTimeClickListener l) {
		this.timeClickListener = l;
	}

	public interface OnTimeClickListener {
		public void onClick(ShowTimesBean.ShowTime item);
	}
}

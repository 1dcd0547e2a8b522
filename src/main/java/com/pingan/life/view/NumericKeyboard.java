/*
 * Numeric keypad that shuffles its ten digit labels plus X across its eleven key buttons each time
 * it is built, so key positions differ between instances. All keys, delete and OK share one click
 * listener created with this keyboard. bindEditText is the target field, and its masking follows
 * the KeyboardType. Showing and hiding through setVisibility play bottom slide-in and slide-out
 * animations.
 */
package com.pingan.life.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.util.AnimUtil;

import java.util.Random;

/**
 * 数字键盘，输出数字和X
 * 
 */
public class NumericKeyboard extends LinearLayout {
	private TranslateAnimation inAnimation;
	private TranslateAnimation outAnimation;

	EditText bindEditText;
	/**
	 * One flag per label, marking which labels a button has already taken during the shuffle.
	 */
	private boolean[] labelUsed = new boolean[DIGIT_LABELS.length];
	NumericKeyboard.OnKeyClickListener onKeyClickListener;

	public NumericKeyboard(Context context) {
		super(context);
		init(context);
	}

	public NumericKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setClickable(true);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.numeric_keyboard, this);
		int labelCount = labelUsed.length;
		for (int i = 0; i < labelCount; i++) {
			labelUsed[i] = false;
		}
		// Draws random indices until an unused label appears, so each of the 11 labels lands on
		// exactly one button; the last pick may take several tries, since only one label is left.
		Random random = new Random();
		int count = DIGIT_LABELS.length;
		for (int i = 0; i < count; i++) {
			int index = random.nextInt(count);
			while (labelUsed[index]) {
				index = random.nextInt(count);
			}
			labelUsed[index] = true;
			Button selButton = (Button) findViewById(buttonIds[i]);
			selButton.setText(DIGIT_LABELS[index]);
		}
		// Listeners are attached after labelling, so each button keeps its shuffled text.
		for (int buttonId : buttonIds) {
			findViewById(buttonId).setOnClickListener(keyListener);
		}
		findViewById(R.id.del).setOnClickListener(keyListener);
		findViewById(R.id.keyboard_ok).setOnClickListener(keyListener);
		inAnimation = AnimUtil.getBottomInAnim();
		outAnimation = AnimUtil.getBottomOutAnim();
	}

	/**
	 * Never returns null: with no bound field it returns a new unattached TextView, so callers can
	 * read or set text without a check.
	 */
	public TextView getBindTextView() {
		if (bindEditText == null) {
			return new TextView(getContext());
		}
		return bindEditText;
	}

	private OnClickListener keyListener = new NumericKeyboardClickListener(this);

	/**
	 * editText must be non-null. PASSWORD masks the characters, and any other type uses
	 * HideReturnsTransformationMethod, which shows the digits plainly.
	 */
	public void setBindTextView(EditText editText, NumericKeyboard.KeyboardType type) {
		bindEditText = editText;
		if (type == NumericKeyboard.KeyboardType.PASSWORD) {
			bindEditText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		} else {
			bindEditText.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		}
	}

	public void setOnKeyClickListener(NumericKeyboard.OnKeyClickListener onKeyClickListener) {
		this.onKeyClickListener = onKeyClickListener;
	}

	/**
	 * Animations run only on a real change; INVISIBLE changes the visibility without animating.
	 */
	@Override
	public void setVisibility(int v) {
		if (v != getVisibility()) {
			super.setVisibility(v);
			if (v == View.VISIBLE) {
				startAnimation(inAnimation);
			} else if (v == View.GONE) {
				startAnimation(outAnimation);
			}
		}
	}

	/**
	 * Eleven labels to match the eleven buttonIds; the shuffle indexes buttons by label position,
	 * so both arrays must keep the same length.
	 */
	private static String[] DIGIT_LABELS = { "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "X" };
	/**
	 * This order is only the order in which buttons receive shuffled labels; key_x's id does not
	 * fix its label.
	 */
	int[] buttonIds = { R.id.key_x, R.id.key0, R.id.key1, R.id.key2, R.id.key3,
			R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 };

	public interface OnKeyClickListener {
		public void onBack();

		public void onDone();
	}

	public enum KeyboardType {
		/**
		 * 普通数字
		 */
		COMMON,
		/**
		 * 密码
		 */
		PASSWORD;
	}
}

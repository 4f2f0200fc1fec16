/*
 * Builds a checkable round button from a LinearLayout holding one CheckBox that carries the text.
 * A click on the layout toggles the checked flag and copies it into the CheckBox. It then notifies
 * the checked-change listener, and after that the caller's click listener. When checked, the flag
 * adds state_checked to the layout's drawable state, so background selectors can react. The text,
 * initial checked state, text color, background and text size come from the RoundButton styleable
 * attributes. Instance state is a Bundle holding the parent state and the flag, and child views
 * take no part in save and restore.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.utils.GraphicUtils;

public class RoundButton extends LinearLayout implements Checkable, View.OnClickListener {

	private CheckBox cbText;
	private OnClickListener onClickListener = null;
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
	private boolean checked = false;
	private static final int[] STATE_EXTRA = {android.R.attr.state_checked}; 
	public static final String CHECKED = "CHECKED";
	public static final String PARENT = "PARENT";
	
	public RoundButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		inflate(context,attrs);
	}

	public RoundButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context,attrs);
	}

	public RoundButton(Context context) {
	    super(context);
		inflate(context,null);
	}
	
	/**
	 * The default background is set before the attributes are read, so a background attribute can
	 * replace it. -1 marks a missing background or text size attribute.
	 */
	private void inflate(Context context,AttributeSet attrs) {
		inflate(context, R.layout.round_button, this);
		setBackgroundResource(R.drawable.round_button_bg);
		this.cbText = findViewById(R.id.cbText);
		super.setOnClickListener(this);
		if(attrs!=null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
			        R.styleable.RoundButton,0, 0);
			String text = a.getString(R.styleable.RoundButton_text);
			boolean isChecked = a.getBoolean(R.styleable.RoundButton_checked,false);
			ColorStateList colorStateList = a.getColorStateList(R.styleable.RoundButton_textColor);
			int backgroundResId = a.getResourceId(R.styleable.RoundButton_background, -1);
			float textSize = a.getDimension(R.styleable.RoundButton_textSize, -1);
			a.recycle();
		
			this.cbText.setText(text);
			// Goes through setChecked, so a checked start also refreshes the drawable state. No
			// listener can be set yet during construction.
			this.setChecked(isChecked);
			if(colorStateList!=null) {
				cbText.setTextColor(colorStateList);
			}

			if(backgroundResId!=-1) {
				setBackgroundResource(backgroundResId);
			}

			if(textSize!=-1) {
				// getDimension returns pixels, while CheckBox.setTextSize(float) takes sp. So the
				// value is converted with GraphicUtils.pxToDp first.
				cbText.setTextSize(GraphicUtils.pxToDp(textSize));

			}
		}
 		
	}

	/**
	 * Updates the flag and the CheckBox without notifying the listener or refreshing the drawable
	 * state.
	 */
	public void setCheckedQuiet(boolean checked) {
		this.checked = checked;
		this.cbText.setChecked(checked);
	}
	
	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {						
		// XOR is true only when the value changes, as with false ^ true. Setting the same value
		// only keeps the CheckBox in step.
		boolean ischanged = this.checked ^ checked;
		setCheckedQuiet(checked);
		if(ischanged) {
			refreshDrawableState();
			if(this.onCheckedChangeListener!=null) {
				this.onCheckedChangeListener.onCheckedChanged(cbText, checked);			
			}
			refreshDrawableState();
		}		
	}

	@Override
	public void toggle() {	
		setChecked(!isChecked());
	}
	
	/**
	 * The layout's own click handler is registered once in inflate through super. This override
	 * only stores the caller's listener, which onClick calls after toggling.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		this.onClickListener = l;	
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
		this.onCheckedChangeListener = l;		
	}

	

	@Override
	public void onClick(View v) {
		toggle();
		if(this.onClickListener!=null) {
			this.onClickListener.onClick(v);
		}
	}	

		
	@Override
	protected Parcelable onSaveInstanceState() {	
	    // Force our ancestor class to save its state
	    Parcelable superState = super.onSaveInstanceState();
	    Bundle b = new Bundle();
	    b.putParcelable(PARENT, superState);
	    b.putBoolean(CHECKED, isChecked());	
		return b;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// setChecked notifies the listener when the restored value differs from the current one.
		Bundle b = (Bundle)state;
		Parcelable superState = b.getParcelable(PARENT);
		super.onRestoreInstanceState(superState);
		setChecked(b.getBoolean(CHECKED));
	}

	/**
	 * The extra state needs room in the array, so its length is added to extraSpace before
	 * mergeDrawableStates copies it in.
	 */
	@Override
	protected int[] onCreateDrawableState(final int extraSpace) {
		final int[] drawableState;
		if(isChecked()) {
			drawableState = super.onCreateDrawableState(extraSpace+STATE_EXTRA.length);
			return mergeDrawableStates(drawableState, STATE_EXTRA);
		} else {
			drawableState = super.onCreateDrawableState(extraSpace);
			return drawableState;
		}
	}

	
	

	/**
	 * Only this view's own state is frozen, so the CheckBox keeps no saved state of its own. Its
	 * checked value comes back through setChecked in onRestoreInstanceState.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
	    super.dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
	    super.dispatchThawSelfOnly(container);
	}

}

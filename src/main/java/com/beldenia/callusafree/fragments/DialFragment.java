/*
 * Implements a phone keypad. Each key appends a character to a number field of at most 15
 * characters, delete removes the last character, a long press on delete clears the field, and call
 * passes the text to CallManager. One click handler dispatches on view id, and a hint appears when
 * a key is pressed at the length limit. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.beldenia.callusafree.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.config.Config.App;
import com.beldenia.callusafree.helper.CallManager;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DialFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DialFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class DialFragment extends Fragment implements OnClickListener{
    private OnFragmentInteractionListener mListener;
    
    LinearLayout viewButton0;
	LinearLayout viewButton1;
	LinearLayout viewButton2;
	LinearLayout viewButton3;
	LinearLayout viewButton4;
	LinearLayout viewButton5;
	LinearLayout viewButton6;
	LinearLayout viewButton7;
	LinearLayout viewButton8;
	LinearLayout viewButton9;
	LinearLayout viewButtonStar;
	LinearLayout viewButtonPlus;
	LinearLayout viewButtonCall;
	LinearLayout viewButtonDelete;
	/**
	 * The typed number; its length is what limits further input.
	 */
	TextView tvNumber;
	/**
	 * Hint shown when a key press is refused because the number is full.
	 */
	TextView tvMaxDigitsAllowed;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DialFragment.
     */
    public static DialFragment newInstance() {
        return new DialFragment();
    }
    
    public DialFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dial, container, false);
    
        setListeners(view);
        
        return view;
    }

	/**
	 * Must run on the inflated view before any click arrives, since the handlers use the tvNumber
	 * and tvMaxDigitsAllowed fields found here. The number starts empty on every new view.
	 */
	private void setListeners(View view) {
    	tvMaxDigitsAllowed = (TextView) view.findViewById(R.id.maxDigitsAllowed);
    	tvNumber = (TextView) view.findViewById(R.id.phoneNumber);
		tvNumber.setText("");
		viewButton0 = (LinearLayout) view.findViewById(R.id.btn0);
		viewButton1 = (LinearLayout) view.findViewById(R.id.btn1);
		viewButton2 = (LinearLayout) view.findViewById(R.id.btn2);
		viewButton3 = (LinearLayout) view.findViewById(R.id.btn3);
		viewButton4 = (LinearLayout) view.findViewById(R.id.btn4);
		viewButton5 = (LinearLayout) view.findViewById(R.id.btn5);
		viewButton6 = (LinearLayout) view.findViewById(R.id.btn6);
		viewButton7 = (LinearLayout) view.findViewById(R.id.btn7);
		viewButton8 = (LinearLayout) view.findViewById(R.id.btn8);
		viewButton9 = (LinearLayout) view.findViewById(R.id.btn9);
		viewButtonStar = (LinearLayout) view.findViewById(R.id.btnStar);
		viewButtonPlus = (LinearLayout) view.findViewById(R.id.btnPlus);
		viewButtonCall = (LinearLayout) view.findViewById(R.id.btnCall);
		viewButtonDelete = (LinearLayout) view.findViewById(R.id.btnDelete);
		
		// The fragment handles all fourteen buttons in handleClick.
		viewButton0.setOnClickListener(this);
		viewButton1.setOnClickListener(this);
		viewButton2.setOnClickListener(this);
		viewButton3.setOnClickListener(this);
		viewButton4.setOnClickListener(this);
		viewButton5.setOnClickListener(this);
		viewButton6.setOnClickListener(this);
		viewButton7.setOnClickListener(this);
		viewButton8.setOnClickListener(this);
		viewButton9.setOnClickListener(this);
		viewButtonStar.setOnClickListener(this);
		viewButtonPlus.setOnClickListener(this);
		viewButtonCall.setOnClickListener(this);
		viewButtonDelete.setOnClickListener(this);
		
		// a long press on delete clears the whole number
		viewButtonDelete.setOnLongClickListener(new OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				setMaxDigitsAllowedVisibility(false);
				tvNumber.setText("");
				// Returning true consumes the long press, so the short click, which would delete
				// one more character, does not also fire.
				return true;
			}
		});
	}
    
    void setMaxDigitsAllowedVisibility(boolean isVisible){
		// INVISIBLE keeps the hint's space in the layout, so the keypad does not shift when the
		// hint appears.
		tvMaxDigitsAllowed.setVisibility(isVisible? View.VISIBLE : View.INVISIBLE);
	}
	
	boolean canAcceptMoreDigits(){
		// Counts every character, including * and +; at 15 or more, no further keys are accepted.
		return tvNumber.length() >= App.MAX_DIAL_LENGTH ? false : true;
	}

    public void onButtonPressed(Uri uri) {
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at once, with a message naming the activity, when the host does not implement
            // the interface.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer refers to the activity after leaving it.
        mListener = null;
    }
    
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

	@Override
	public void onClick(View v) {
		handleClick(v);
	}
	
	private void handleClick(View v){
		// Digits, star and plus go through sendKey, call and delete have their own branches, and
		// views with other ids do nothing.
		switch (v.getId()){
		case R.id.btn1:{
			sendKey("1");
			break;
		}
		case R.id.btn2:{
			sendKey("2");
			break;
		}
		case R.id.btn3:{
			sendKey("3");
			break;
		}
		case R.id.btn4:{
			sendKey("4");
			break;
		}
		case R.id.btn5:{
			sendKey("5");
			break;
		}
		case R.id.btn6:{
			sendKey("6");
			break;
		}
		case R.id.btn7:{
			sendKey("7");
			break;
		}
		case R.id.btn8:{
			sendKey("8");
			break;
		}
		case R.id.btn9:{
			sendKey("9");
			break;
		}
		case R.id.btnStar:{
			sendKey("*");
			break;
		}
		case R.id.btn0:{
			sendKey("0");
			break;
		}
		case R.id.btnPlus:{
			sendKey("+");
			break;
		}
		case R.id.btnCall:{
			tryCall();
			break;
		}
		case R.id.btnDelete:{
			// Any delete hides the hint; an empty number is left as it is.
			setMaxDigitsAllowedVisibility(false);
			if (tvNumber.length() > 0){
				// Keeps every character but the last, so "1555" becomes "155".
				CharSequence s = tvNumber.getText().subSequence(0, tvNumber.length() - 1);
				tvNumber.setText(s);
			}
			break;
		}
		}
	}
	
	/**
	 * Example: with 14 characters, a key makes 15; the next key is refused and the hint shows
	 * instead.
	 */
	private void sendKey(String digit){
        if (canAcceptMoreDigits()){
            tvNumber.append(digit);
            setMaxDigitsAllowedVisibility(false);
        }
        else{
           	setMaxDigitsAllowedVisibility(true);
        }
	}
	
	/**
	 * The field text is passed unchanged as both number arguments; no cleaning or validation
	 * happens in this class.
	 */
	private void tryCall(){
		String number = tvNumber.getText().toString();
		CallManager callManager = new CallManager();
		callManager.tryCall(getActivity(), number, number);
	}
}

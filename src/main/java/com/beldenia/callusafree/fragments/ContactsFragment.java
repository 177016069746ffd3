/*
 * Lists device contacts that have a number starting with 1 or +1 and opens a details page for the
 * tapped contact. The contact list is queried once and kept in MyApp.contactList, so later
 * instances reuse it. The list view and its click handler both index that same list.
 */
package com.beldenia.callusafree.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.beldenia.callusafree.MyApp;
import com.beldenia.callusafree.R;
import com.beldenia.callusafree.adapters.ContactsAdapter;
import com.beldenia.callusafree.config.Config;
import com.beldenia.callusafree.data.ContactModel;

import java.util.ArrayList;

/**
 * A {@link Fragment} that lists the contacts with USA numbers.
 * Use the {@link ContactsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ContactsFragment extends Fragment {
	private OnContactInteractionListener listener;
	
	TextView tvNoContacts;
	TextView tvOnlyUSANumbersDisplayed;
	SearchView mSearchView;
	ArrayList<ContactModel> searchContact = null;
	boolean isSearch = false;
	boolean isFirst = true;
	
	ContactsAdapter listAdapter;
	ListView list;
	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment ContactsFragment.
	 */
	public static ContactsFragment newInstance() {
		return new ContactsFragment();
	}
	
	public ContactsFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// get contacts
		if (MyApp.contactList == null){
			// The query runs only while the shared list is null, so every later instance reuses
			// the first result.
			getContacts();
		}
	}
	
	/**
	 * Phone rows come one per phone number, so a contact with two matching numbers yields two
	 * entries; rows are sorted by display name.
	 */
	private void getContacts() {
		// The list is created before the query, so a failed or empty query leaves it empty but
		// non-null, and it is not queried again.
		MyApp.contactList = new ArrayList<ContactModel>();
		
		ContentResolver contactResolver = getActivity().getContentResolver();
		// Only the contact id and display name columns are read; the selection arguments fill the
		// two placeholders of usNumberQuery.
		Cursor cursorContact = contactResolver.query(Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME}, 
															Config.Contacts.usNumberQuery, 
															Config.Contacts.usNumberQueryArgs, Phone.DISPLAY_NAME);
		
		if(cursorContact !=null && cursorContact.getCount()>0){
			cursorContact.moveToFirst();   
			// Each pass reads the current row, then advances the cursor.
			for (int i=0; i < cursorContact.getCount(); i++){
				ContactModel contact = new ContactModel();
				contact.Name=cursorContact.getString(cursorContact.getColumnIndex(Phone.DISPLAY_NAME));
				contact.Id = cursorContact.getString(cursorContact.getColumnIndex(Phone.CONTACT_ID));
			    cursorContact.moveToNext();
			    
			    MyApp.contactList.add(contact);
			}
		}
		// The cursor is closed whether or not it held rows.
		if (cursorContact != null){
			cursorContact.close();
		}
	}

	private boolean hasData(){
		return MyApp.contactList !=null && MyApp.contactList.size()>0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view= inflater.inflate(R.layout.fragment_contacts, container, false);
		
		tvNoContacts= (TextView) view.findViewById(R.id.tvEmptyList);
		tvOnlyUSANumbersDisplayed = (TextView) view.findViewById(R.id.tvDescription);
		list = (ListView) view.findViewById(R.id.list);
	
		// The adapter shares MyApp.contactList, so positions in the list view match indexes into
		// it.
		listAdapter = new ContactsAdapter(getActivity(), MyApp.contactList);
		// With no contacts, the list gets no adapter and no click handler, and only the empty
		// message shows.
		if (hasData()){
			setListAdapter();
			tvNoContacts.setVisibility(View.GONE);
			tvOnlyUSANumbersDisplayed.setVisibility(View.VISIBLE);
			
		}
		else{
			tvNoContacts.setVisibility(View.VISIBLE);
			tvOnlyUSANumbersDisplayed.setVisibility(View.GONE);
		}
		
		return view;
	}
	
	/**
	 * Requires list and listAdapter to have been set up by onCreateView.
	 */
	private void setListAdapter(){
		// add the adapter to the list view
		if (MyApp.contactList!=null){
			list.setAdapter(listAdapter);
		}
		
		// setup OnClickListener
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = MyApp.contactList.get(position).Name;
				String contactId = MyApp.contactList.get(position).Id;
				
				FragmentTransaction trans = getFragmentManager().beginTransaction();
				// ContactDetails replaces the content of root_frame, and the back stack entry lets
				// Back return to this list.
				trans.replace(R.id.root_frame, ContactDetails.newInstance(name, contactId));
				trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				trans.addToBackStack(null);
				trans.commit();
			}
		});
	}

	public void onButtonPressed(Uri uri) {
		
	}
	
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	public void setListener(OnContactInteractionListener listener){
		this.listener=listener;
	}
    
    /**
	 * Callback for a contact selected in this fragment.
     */
    public interface OnContactInteractionListener {
        /**
         * Receives the chosen contact's name and id.
         */
        public void onContactSelected(String name, String contactID);
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}

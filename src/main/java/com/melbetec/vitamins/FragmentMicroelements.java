/*
 * Builds a list of sixteen rows and opens ActivityMicroelements for the tapped row. Each row has
 * an image and one line of text made from the title and description string resources. newInstance
 * and onCreate pass a page number through the arguments. onCreateView loads the resources, fills
 * one map per row and binds them with a SimpleAdapter. The click listener is created in the
 * constructor and depends on context and sp from onCreateView. The host must implement the nested
 * interface, or onAttach throws.
 */
package com.melbetec.vitamins;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentMicroelements extends Fragment {
    private ArrayList<HashMap<String, Object>> microList;
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private static final String TITLE = "micro_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private int param;
    /**
     * Its sixteen entries set the row count; some images repeat (liver at rows 4, 9 and 12, pea at
     * rows 10 and 11), so rows are told apart by position, not by image.
     */
    static int[] listImages = { R.mipmap.ovsyanka, R.mipmap.apricot, R.mipmap.pshenitsa,
            R.mipmap.radish, R.mipmap.liver, R.mipmap.feijoa, R.mipmap.kalmar,
            R.mipmap.krupa_yachnevaya, R.mipmap.funduk, R.mipmap.liver, R.mipmap.pea,
            R.mipmap.pea, R.mipmap.liver, R.mipmap.skumbriya, R.mipmap.tunets, R.mipmap.kedrovye_orehi };

    String [] list_titles;
    String [] list_descriptions;
    AdapterView.OnItemClickListener itemClickListener;
    SharedPreferences sp;
    Context context;

    /**
     * Stores the page number in the arguments so that onCreate can read it into param.
     */
    public static FragmentMicroelements newInstance(int pageNumber) {
        FragmentMicroelements fragment = new FragmentMicroelements();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    public FragmentMicroelements() {
        itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, ActivityMicroelements.class);
                // The extras carry fragment id 4 and the row id, which for a SimpleAdapter equals
                // the tapped position.
                i.putExtra("intent_fragment_id", 4);
                i.putExtra("intent_list_item_id", id);
                getActivity().startActivity(i);

                // the ads flag is read but not acted upon
                sp.getBoolean("TAG_DISABLED_ADS", false);

            }
        };

    }


    private OnFragmentMicroelementsInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement the listener interface, so a
        // wrong host fails at attach time.
        if(context instanceof OnFragmentMicroelementsInteractionListener){
            listener = (OnFragmentMicroelementsInteractionListener) context;
        }else{
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Calls the host only while attached; after onDetach this does nothing.
     */
    public void onButtonPressed(Uri uri){
        if(listener != null){
            listener.onFragmentMicroelementsInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // When there are no arguments, param stays 0.
        if(getArguments() != null){
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_microelements, container, false);
        // The application context is used for the adapter, the click Intent and the default
        // preferences.
        context =  getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        //find ListView in layout
        ListView lvMain = view.findViewById(R.id.listViewMicro);

        // Both arrays are read by the same index as listImages, so each needs at least sixteen
        // entries or the loop throws ArrayIndexOutOfBoundsException.
        list_titles = getActivity().getResources().getStringArray(R.array.array_microelements_titles);
        list_descriptions = getActivity().getResources().getStringArray(R.array.array_microelements_descriptions);

        microList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < listImages.length; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put(ICON, listImages[i]);
            // A title "X" with description "Y" becomes "X (Y) ", with a trailing space.
            hm.put(TITLE, list_titles[i] + " (" + list_descriptions[i] + ") ");
            // Binding an empty string clears tvListDescription in the row layout.
            hm.put(DESCRIPTION, "");
            microList.add(hm);
        }

        // The three keys map by position to the image, title and description views of list_item2.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                microList, R.layout.list_item2,
                new String[]{ICON, TITLE, DESCRIPTION},
                new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription});

        // Assign to ListView
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(itemClickListener);
        lvMain.setVerticalScrollBarEnabled(false);

        return view;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Clearing listener makes onButtonPressed a no-op until the next attach.
        listener = null;
    }



    public interface OnFragmentMicroelementsInteractionListener{
        void onFragmentMicroelementsInteraction(Uri uri);
    }

}

/*
 * Builds a list of seven rows, each pairing an image with a single line of text, and opens
 * ActivityMacroelements for the tapped row. The title and description string resources are merged
 * into that one line, and the description field is left blank. newInstance and onCreate carry a
 * page number through the arguments. onCreateView fills context and sp before any row can be
 * tapped, and the click listener made in the constructor relies on those fields. The host must
 * implement the nested interface, which onAttach enforces and onDetach clears.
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

public class FragmentMacroelements extends Fragment {
    private ArrayList<HashMap<String, Object>> macroList;
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private static final String TITLE = "macro_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private int param;
    /**
     * Its seven entries set the row count, so both string arrays must have at least seven entries,
     * matched by index.
     */
    static int[] listImages = { R.mipmap.kuraga,R.mipmap.cheese, R.mipmap.cashew,
            R.mipmap.laminaria, R.mipmap.gorbusha, R.mipmap.cambala,
            R.mipmap.skumbriya };

    String [] list_titles;
    String [] list_descriptions;
    AdapterView.OnItemClickListener itemClickListener;
    SharedPreferences sp;
    Context context;
    /**
     * Stores the page number in the arguments, and onCreate copies it into param.
     */
    public static FragmentMacroelements newInstance(int pageNumber) {
        FragmentMacroelements fragment = new FragmentMacroelements();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    public FragmentMacroelements() {
        itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, ActivityMacroelements.class);
                i.putExtra("intent_fragment_id", 3);
                // The extras carry fragment id 3 and the row id; for a SimpleAdapter the row id
                // equals the position, so the first row sends 0L.
                i.putExtra("intent_list_item_id", id);
                getActivity().startActivity(i);

                // the ads flag is read but not acted upon
                sp.getBoolean("TAG_DISABLED_ADS", false);
            }
        };

    }


    private OnFragmentMacroelementsInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface gets a RuntimeException at attach time, not later when
        // onButtonPressed runs.
        if(context instanceof OnFragmentMacroelementsInteractionListener){
            listener = (OnFragmentMacroelementsInteractionListener) context;
        }else{
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This does nothing once onDetach has cleared listener.
     */
    public void onButtonPressed(Uri uri){
        if(listener != null){
            listener.onFragmentMacroelementsInteraction(uri);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_macroelements, container, false);
        // The application context serves the adapter, the click Intent and the default
        // preferences.
        context =  getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        //find ListView in layout
        ListView lvMain = view.findViewById(R.id.listViewMacroelements);

        list_titles = getActivity().getResources().getStringArray(R.array.array_macroelements_titles);
        list_descriptions = getActivity().getResources().getStringArray(R.array.array_macroelements_descriptions);

        macroList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < listImages.length; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put(ICON, listImages[i]);
            // For a title "X" and description "Y" the row text is "X (Y) ", including the trailing
            // space.
            hm.put(TITLE, list_titles[i] + " (" + list_descriptions[i] + ") ");
            // The empty string keeps the third key bound, so tvListDescription shows nothing and
            // does not keep older text.
            hm.put(DESCRIPTION, "");
            macroList.add(hm);
        }

        // This uses list_item2 and has no drop-icon key; the three keys map by position to the
        // image, title and description views.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                macroList, R.layout.list_item2,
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
        // Clearing the host reference turns onButtonPressed into a no-op while the fragment is
        // detached.
        listener = null;
    }



    public interface OnFragmentMacroelementsInteractionListener{
        void onFragmentMacroelementsInteraction(Uri uri);
    }

}

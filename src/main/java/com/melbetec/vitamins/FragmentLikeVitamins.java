/*
 * Builds a list of eleven rows and opens ActivityLikeVitamins for the row the user taps. Each row
 * pairs an image, a title and description from string resources, and a water or oil drop icon.
 * newInstance puts a page number into the arguments, and onCreate reads it back. onCreateView
 * loads the resources, builds one map per row and binds the maps through a SimpleAdapter. The
 * click listener is made in the constructor but reads context and sp, which onCreateView sets, and
 * the host must implement the nested interface.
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

public class FragmentLikeVitamins extends Fragment {
    private ArrayList<HashMap<String, Object>> likeVitaminsList;
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private static final String TITLE = "vitamin_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private static final String ICON_DROP = "icon_drop";

    /**
     * This array is static, so all instances share it, and it is rebuilt on every onCreateView;
     * entry i is the drop icon for row i.
     */
    static int[] listImagesDrop;
    private int param;
    /**
     * Its eleven entries set the row count, and row i shows image i, so both string arrays need at
     * least eleven entries in the same order.
     */
    static int[] listImages = {R.mipmap.egg_yolk, R.mipmap.pshenitsa, R.mipmap.eggs, R.mipmap.beef, R.mipmap.milk,
            R.mipmap.watermelon, R.mipmap.flax_oil, R.mipmap.liver, R.mipmap.black_ashberry, R.mipmap.palm_oil,
            R.mipmap.cabbage };

    String [] list_titles;
    String [] list_descriptions;
    AdapterView.OnItemClickListener itemClickListener;
    SharedPreferences sp;
    Context context;

    public FragmentLikeVitamins() {
        // The listener reads context and sp, which stay null until onCreateView runs; rows exist
        // only after that, so both are set by the time a tap arrives.
        itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, ActivityLikeVitamins.class);
                i.putExtra("intent_fragment_id", 2);
                // For a SimpleAdapter the row id equals its position, so tapping the third row
                // sends 2L here.
                i.putExtra("intent_list_item_id", id);
                getActivity().startActivity(i);
                // the ads flag is read but not acted upon
                sp.getBoolean("TAG_DISABLED_ADS", false);
            }
        };

    }

    /**
     * Use this instead of the bare constructor so that the page number is kept in the arguments
     * Bundle.
     */
    public static FragmentLikeVitamins newInstance(int pageNumber) {
        FragmentLikeVitamins fragment = new FragmentLikeVitamins();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    private OnFragmentLikeVitaminsInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host lacks the interface, so listener is non-null
        // from attach until detach.
        if(context instanceof OnFragmentLikeVitaminsInteractionListener){
            listener = (OnFragmentLikeVitaminsInteractionListener) context;
        }else{
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * After onDetach, the null check makes this a no-op.
     */
    public void onButtonPressed(Uri uri){
        if(listener != null){
            listener.OnFragmentLikeVitaminsInteraction(uri);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // When there are no arguments, param keeps its default of 0.
        if(getArguments() != null){
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_like_vitamins, container, false);
        context =  getActivity().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        //find ListView in layout
        ListView lvMain = view.findViewById(R.id.listViewLikeVitamins);

        // Both arrays are indexed by the same i as listImages, so an array shorter than eleven
        // entries throws ArrayIndexOutOfBoundsException in the loop below.
        list_titles = getActivity().getResources().getStringArray(R.array.array_like_vitamins_titles);
        list_descriptions = getActivity().getResources().getStringArray(R.array.array_like_vitamins_description);

        listImagesDrop = new int[listImages.length];

        for(int i = 0; i < listImagesDrop.length; i++){
            // Rows 6, 7 and 9 get oil_drop and all other rows get water_drop; for example, row 5
            // gets water_drop and row 6 gets oil_drop.
            if(i == 6 || i == 7 || i == 9){
                listImagesDrop[i] =  R.mipmap.oil_drop;
            }else{
                listImagesDrop[i] =  R.mipmap.water_drop;
            }
        }

        likeVitaminsList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < listImages.length; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put(ICON, listImages[i]);
            hm.put(TITLE, list_titles[i]);
            hm.put(DESCRIPTION, list_descriptions[i]);
            hm.put(ICON_DROP, listImagesDrop[i]);

            likeVitaminsList.add(hm);
        }

        // The from and to arrays pair by position: ICON goes to ivListImage, TITLE to tvListTitle,
        // DESCRIPTION to tvListDescription and ICON_DROP to ivDrop; the Integer values are bound
        // as image resource ids.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                likeVitaminsList, R.layout.list_item,
                new String[]{ICON, TITLE, DESCRIPTION, ICON_DROP},
                new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.ivDrop});

        // Assign to ListView
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(itemClickListener);
        lvMain.setVerticalScrollBarEnabled(false);

        return view;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        listener = null;
    }



    public interface OnFragmentLikeVitaminsInteractionListener{
        void OnFragmentLikeVitaminsInteraction(Uri uri);
    }

}

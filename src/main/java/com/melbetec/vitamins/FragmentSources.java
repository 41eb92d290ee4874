/*
 * Shows one vitamin's or mineral's list of food sources, one row per product with a picture, a
 * name and an amount with its unit, and opens ActivityBigImage when a row is tapped. The host
 * activity's Intent picks the list. A tab id from 1 to 4 and an item id within that tab choose one
 * of the static drawable arrays below, plus the matching product and weight string arrays from
 * resources. onCreateView makes this choice, stores it in static fields and builds a SimpleAdapter
 * from the three index-aligned arrays. The click listener later reads the same static fields to
 * fill the extras for the detail screen, so the selection must happen before any tap. The host
 * must implement OnFragmentSourcesInteractionListener, or onAttach throws.
 */
package com.melbetec.vitamins;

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
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentSources.OnFragmentSourcesInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentSources#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSources extends Fragment {

    //Константы
    public static final String INTENT_BIG_IMAGE_LIST_ITEM_ID = "intent_big_image_list_item_id";
    /**
     * Extra key for vitaminId, the item id within the tab that onCreateView read from the host's
     * Intent. On tabs 3 and 4 the value is a mineral's position, because vitaminId is filled the
     * same way for every tab.
     */
    public static final String INTENT_BIG_IMAGE_VITAMIN_ID = "intent_big_image_vitamin_id";
    /**
     * Extra key for categoryId, the tab id (1 to 4 in the branches below). ActivityBigImage
     * receives it together with the item id and the row id, and the three values together point at
     * one row of one list.
     */
    public static final String INTENT_BIG_IMAGE_CATEGORY_ID = "intent_big_image_category_id";

    /**
     * Bundle key that newInstance writes and onCreate reads back into param. Both sides use this
     * one constant, so renaming it cannot break the pairing.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    /**
     * Map keys for one list row. The adapter in onCreateView lists them in the same order as the
     * view ids they fill, so a key's position in that array decides which view shows its value.
     */
    private static final String ICON = "icon";
    /**
     * Key for the product name string taken from the chosen products array. The adapter shows it
     * in tvListCenter.
     */
    private static final String PRODUCT_NAME = "product_name";
    /**
     * Key for the amount text, which combines the weight string with weightUnit. The adapter shows
     * it in tvListRight.
     */
    private static final String WEIGHT = "weight";

    //Переменные
    private int param;
    /**
     * Application context taken in onCreateView. The adapter, the error toast, the preferences
     * lookup and the detail Intent all use it, so it stays null until onCreateView has run at
     * least once.
     */
    Context context;
    /**
     * Default shared preferences of the app, looked up in onCreateView. It is only read here, for
     * the TAG_DISABLED_ADS flag.
     */
    SharedPreferences sp;
    /**
     * Static, so every instance of this fragment shares it. It holds the item id from the most
     * recent onCreateView, and the click listener forwards whatever it holds at the moment a row
     * is tapped.
     */
    static int vitaminId;
    /**
     * Static tab id, shared the same way as vitaminId. The last onCreateView to run decides the
     * value every instance's click listener sends.
     */
    static int categoryId;
    /**
     * Product names for the chosen list, loaded from a string-array resource. Entry i is shown
     * next to listImages[i], so this array needs at least as many entries as the image array.
     */
    static String[] list_products;
    /**
     * Amount strings for the chosen list, index-aligned with list_products and listImages. Each
     * entry is shown followed by a space and weightUnit.
     */
    static String[] list_weight;
    /**
     * Points at one of the static per-nutrient drawable arrays above; it is not a copy of it. Its
     * length decides how many rows are built, and the same drawable can occur several times in one
     * array, as liver does in the vitamin A array.
     */
    static int[] listImages;
    /**
     * Unit text appended after each amount. It starts empty and then keeps the unit of the last
     * list chosen. Some cases set it back to an empty string, which leaves the amount followed
     * only by a space.
     */
    static String weightUnit = "";

    //Массивы данных для заполнения списка - витамин А
    static int[] vitaminAImages = {R.mipmap.jir_treskoviy, R.mipmap.liver, R.mipmap.liver,
            R.mipmap.liver, R.mipmap.liver, R.mipmap.ugor, R.mipmap.caviar, R.mipmap.egg_yolk,
            R.mipmap.butter, R.mipmap.smetana, R.mipmap.cheese, R.mipmap.cheese_plavleniy,
            R.mipmap.brinza, R.mipmap.tvorog, R.mipmap.milk_sguschonoe, R.mipmap.carrot,
            R.mipmap.petrushka, R.mipmap.spinach, R.mipmap.schavel, R.mipmap.shipovnik,
            R.mipmap.green_onion, R.mipmap.cheremsha, R.mipmap.salat, R.mipmap.shipovnik,
            R.mipmap.kalina, R.mipmap.chesnok, R.mipmap.perets_sladkiy, R.mipmap.chernosliv,
            R.mipmap.tomato, R.mipmap.ashberry, R.mipmap.apricot,R.mipmap.tikva,
            R.mipmap.oblepiha, R.mipmap.ucrop, R.mipmap.black_ashberry, R.mipmap.pea,
            R.mipmap.lisichki, R.mipmap.peach, R.mipmap.cabbage, R.mipmap.cherry,
            R.mipmap.melon, R.mipmap.broccoli, R.mipmap.batat, R.mipmap.malina,
            R.mipmap.smorodina_krasnaya, R.mipmap.ejevika, R.mipmap.smorodina_chernaya,
            R.mipmap.cabbage_red, R.mipmap.watermelon};

    //Витамин B1
    static int[] vitaminB1Images = {R.mipmap.podsolnechnik, R.mipmap.ris,
            R.mipmap.kedrovye_orehi, R.mipmap.pork, R.mipmap.pea, R.mipmap.peanut,
            R.mipmap.fistashki, R.mipmap.ovsyanka, R.mipmap.cashew, R.mipmap.funduk,
            R.mipmap.krupa_grechnevaya, R.mipmap.psheno, R.mipmap.krupa_yachnevaya,
            R.mipmap.kukuruza, R.mipmap.pshenitsa, R.mipmap.gretskiy_oreh, R.mipmap.bread,
            R.mipmap.chesnok, R.mipmap.mindal, R.mipmap.milk, R.mipmap.cheese};

    //Витамин B2
    static int[] vitaminB2Images = {R.mipmap.liver, R.mipmap.droggi, R.mipmap.mindal,
            R.mipmap.cheese, R.mipmap.cacao, R.mipmap.spinach, R.mipmap.shampinoni,
            R.mipmap.soya_bobi, R.mipmap.eggs, R.mipmap.beliy_grib, R.mipmap.lisichki,
            R.mipmap.tvorog, R.mipmap.broccoli, R.mipmap.beef, R.mipmap.petrushka,
            R.mipmap.baranina, R.mipmap.cabbage, R.mipmap.pork, R.mipmap.krupa_grechnevaya,
            R.mipmap.cabbage_colory, R.mipmap.seld, R.mipmap.pea, R.mipmap.milk,
            R.mipmap.gretskiy_oreh, R.mipmap.peanut, R.mipmap.ovsyanka, R.mipmap.kukuruza,
            R.mipmap.fasol};

    //Витамин B3
    static int[] vitaminB3Images = {R.mipmap.podosinovik, R.mipmap.peanut,
            R.mipmap.droggi, R.mipmap.liver, R.mipmap.podsolnechnik, R.mipmap.podosinovik,
            R.mipmap.griby, R.mipmap.kuritsa, R.mipmap.baranina, R.mipmap.mindal,
            R.mipmap.beef, R.mipmap.krupa_grechnevaya, R.mipmap.potatoes, R.mipmap.kuraga,
            R.mipmap.pea, R.mipmap.bread, R.mipmap.funduk, R.mipmap.fistashki,
            R.mipmap. ovsyanka, R.mipmap.gretskiy_oreh, R.mipmap.sliva, R.mipmap.malina,
            R.mipmap.tutovnik, R.mipmap.oblepiha, R.mipmap.cabbage, R.mipmap.cherry,
            R.mipmap.ejevika};

    //Витамин B5
    static int[] vitaminB5Images ={R.mipmap.pea, R.mipmap.liver, R.mipmap.liver,
            R.mipmap.egg_yolk, R.mipmap.apple, R.mipmap.beliy_grib, R.mipmap.shampinoni,
            R.mipmap.peanut,R.mipmap.soya_bobi, R.mipmap.cacao, R.mipmap.avokado, R.mipmap.eggs,
            R.mipmap.cheese, R.mipmap.fasol, R.mipmap.podsolnechnik, R.mipmap.pshenitsa,
            R.mipmap.funduk, R.mipmap.fistashki, R.mipmap.ovsyanka, R.mipmap.seld,
            R.mipmap.skumbriya, R.mipmap.cabbage_colory, R.mipmap.gretskiy_oreh,
            R.mipmap.milk_sguschonoe, R.mipmap.kuritsa, R.mipmap.krupa_yachnevaya,
            R.mipmap.kukuruza};

    //Витамин B6
    static int[] vitaminB6Images = {R.mipmap.fasol, R.mipmap.soya_bobi,
            R.mipmap.gretskiy_oreh,R.mipmap.oblepiha, R.mipmap.tunets, R.mipmap.skumbriya,
            R.mipmap.pshenitsa, R.mipmap.liver, R.mipmap.hren_koren, R.mipmap.funduk,
            R.mipmap.chesnok, R.mipmap.krupa_yachnevaya, R.mipmap.granat, R.mipmap.psheno,
            R.mipmap.perets_sladkiy,R.mipmap.kuritsa,R.mipmap.kukuruza,
            R.mipmap.krupa_grechnevaya,R.mipmap.beef,R.mipmap.banana, R.mipmap.potatoes,
            R.mipmap.bread, R.mipmap.pork,R.mipmap.izum, R.mipmap.pea, R.mipmap.ovsyanka,
            R.mipmap.spinach, R.mipmap.cabbage_red, R.mipmap.avokado, R.mipmap.ris,
            R.mipmap.cabbage};

    //Витамин B7
    static int[] vitaminB7Images = {R.mipmap.liver, R.mipmap.liver, R.mipmap.droggi,
            R.mipmap.soya_bobi, R.mipmap.otrubi_risovie, R.mipmap.peanut, R.mipmap.milk_dry,
            R.mipmap.egg_yolk, R.mipmap.onion, R.mipmap.cabbage, R.mipmap.sardina,
            R.mipmap.ovsyanka, R.mipmap.cabbage_colory, R.mipmap.mindal, R.mipmap.shampinoni,
            R.mipmap.beef, R.mipmap.milk_sguschonoe, R.mipmap.ris, R.mipmap.krupa_yachnevaya,
            R.mipmap.pshenitsa, R.mipmap.fistashki, R.mipmap.apple, R.mipmap.spinach,
            R.mipmap.pea, R.mipmap.kukuruza, R.mipmap.banana, R.mipmap.cheese,
            R.mipmap.tomato, R.mipmap.zemlyanika, R.mipmap.melon, R.mipmap.oblepiha,
            R.mipmap.izum, R.mipmap.carrot, R.mipmap.svekla, R.mipmap.potatoes};

    //Витамин B9
    static int[] vitaminB9Images = {R.mipmap.fasol,R.mipmap.pea,R.mipmap.liver,
            R.mipmap.peanut,R.mipmap.liver, R.mipmap.liver, R.mipmap.spinach,
            R.mipmap.egg_yolk, R.mipmap.petrushka, R.mipmap.funduk, R.mipmap.svekla,
            R.mipmap.kunjut, R.mipmap.gretskiy_oreh, R.mipmap.avokado, R.mipmap.broccoli,
            R.mipmap.salat, R.mipmap.cacao, R.mipmap.eggs, R.mipmap.cheremsha,
            R.mipmap.mindal, R.mipmap.krupa_yachnevaya, R.mipmap.beliy_grib,
            R.mipmap.granat, R.mipmap.hren_koren, R.mipmap.watermelon, R.mipmap.onion_porey,
            R.mipmap.shampinoni, R.mipmap.orange, R.mipmap.zemlyanika, R.mipmap.kukuruza,
            R.mipmap.cabbage_colory, R.mipmap.malina, R.mipmap.banana};

    //Витамин B12
    static int[] vitaminB12Images = {R.mipmap.liver, R.mipmap.liver,
            R.mipmap.osminog, R.mipmap.seld, R.mipmap.liver, R.mipmap.midii, R.mipmap.skumbriya,
            R.mipmap.sardina, R.mipmap.milk_dry, R.mipmap.rabbit, R.mipmap.gorbusha,
            R.mipmap.keta, R.mipmap.korushka, R.mipmap.ugor, R.mipmap.beef,
            R.mipmap.hek, R.mipmap.okun_morskoy, R.mipmap.pork, R.mipmap.baranina,
            R.mipmap.egg_yolk, R.mipmap.treska, R.mipmap.karp, R.mipmap.cheese,
            R.mipmap.tvorog, R.mipmap.brinza, R.mipmap.eggs,R.mipmap.slivki,R.mipmap.milk,
            R.mipmap.smetana, R.mipmap.butter};

    //Витамин C
    static int[] vitaminCImages = {R.mipmap.cherry_barbados, R.mipmap.shipovnik,
            R.mipmap.shipovnik, R.mipmap.barbaris, R.mipmap.perets_sladkiy,
            R.mipmap.smorodina_chernaya, R.mipmap.oblepiha, R.mipmap.qiwi, R.mipmap.jimolost,
            R.mipmap.perets_sladkiy, R.mipmap.petrushka, R.mipmap.perets_gorkiy,
            R.mipmap.cabbage_brussel, R.mipmap.ucrop, R.mipmap.cheremsha,R.mipmap.broccoli,
            R.mipmap.kalina, R.mipmap.cabbage_colory, R.mipmap.ashberry, R.mipmap.cabbage,
            R.mipmap.cabbage_red, R.mipmap.zemlyanika, R.mipmap.orange, R.mipmap.schavel,
            R.mipmap.hren_koren, R.mipmap.spinach, R.mipmap.chesnok, R.mipmap.radish,
            R.mipmap.kizil, R.mipmap.grapefruit, R.mipmap.lemon, R.mipmap.smorodina_krasnaya,
            R.mipmap.krigovnik, R.mipmap.selderey, R.mipmap.tomato, R.mipmap.lisichki,
            R.mipmap.feijoa, R.mipmap.chesnok, R.mipmap.beliy_grib, R.mipmap.apple_antonovka,
            R.mipmap.green_onion, R.mipmap.malina, R.mipmap.pea, R.mipmap.potatoes,
            R.mipmap.pinapple, R.mipmap.ayva, R.mipmap.ejevika, R.mipmap.melon,
            R.mipmap.svekla, R.mipmap.fasol, R.mipmap.apple, R.mipmap.avokado,
            R.mipmap.cucumber, R.mipmap.cherry, R.mipmap.brusnika, R.mipmap.black_ashberry,
            R.mipmap.salat, R.mipmap.kukuruza, R.mipmap.apricot, R.mipmap.banana,
            R.mipmap.peach, R.mipmap.tutovnik, R.mipmap.potatoes, R.mipmap.carrot,
            R.mipmap.pear, R.mipmap.sliva, R.mipmap.tikva, R.mipmap.hurma,
            R.mipmap.watermelon, R.mipmap.fistashki, R.mipmap.soya_bobi, R.mipmap.sparga,
            R.mipmap.granat, R.mipmap.baklajan, R.mipmap.golubika, R.mipmap.grape,
            R.mipmap.topinambur, R.mipmap.laminaria, R.mipmap.podsolnechnik,
            R.mipmap.gretskiy_oreh, R.mipmap.kedrovye_orehi};

    //Витамин D
    static int[] vitaminDImages = {R.mipmap.salmon, R.mipmap.lucerna, R.mipmap.okun_morskoy,
            R.mipmap.eggs, R.mipmap.milk, R.mipmap.butter, R.mipmap.liver, R.mipmap.corn_oil, R.mipmap.smetana,
            R.mipmap.butter, R.mipmap.slivki, R.mipmap.cheese};

    //Витамин E
    static int[] vitaminEImages = {R.mipmap.soya_oil, R.mipmap.cotton_oil, R.mipmap.corn_oil,
            R.mipmap.podsolnechnik_oil, R.mipmap.flax_oil, R.mipmap.olivki_oil, R.mipmap.mindal,
            R.mipmap.gretskiy_oreh, R.mipmap.funduk, R.mipmap.soya_bobi, R.mipmap.peanut,
            R.mipmap.pea, R.mipmap.krupa_grechnevaya, R.mipmap.fistashki, R.mipmap.cashew,
            R.mipmap.kuraga, R.mipmap.kukuruza, R.mipmap.oblepiha, R.mipmap.ugor, R.mipmap.shipovnik,
            R.mipmap.fasol, R.mipmap.ejevika, R.mipmap.apricot};

    //Витамин K
    static int[] vitaminKImages = {R.mipmap.tea, R.mipmap.liver, R.mipmap.spinach,
            R.mipmap.tea, R.mipmap.broccoli, R.mipmap.salat, R.mipmap.soya_oil,
            R.mipmap.green_onion, R.mipmap.onion, R.mipmap.baranina, R.mipmap.beef,
            R.mipmap.hren_koren, R.mipmap.beef, R.mipmap.treska, R.mipmap.cabbage_colory,
            R.mipmap.cabbage, R.mipmap.fasol, R.mipmap.qiwi, R.mipmap.cucumber,
            R.mipmap.ejevika, R.mipmap.eggs, R.mipmap.perets_gorkiy, R.mipmap.carrot,
            R.mipmap.kuritsa, R.mipmap.tomato, R.mipmap.tutovnik, R.mipmap.pear,
            R.mipmap.apple, R.mipmap.chesnok, R.mipmap.banana};

    //Витамин B4
    static int[] vitaminB4Images = {R.mipmap.egg_yolk, R.mipmap.liver, R.mipmap.eggs,
            R.mipmap.pshenitsa, R.mipmap.ris, R.mipmap.pea, R.mipmap.peanut,
            R.mipmap.ovsyanka, R.mipmap.krupa_yachnevaya, R.mipmap.beef, R.mipmap.potatoes,
            R.mipmap.cabbage, R.mipmap.spinach, R.mipmap.orange_juise};

    //Витамин B8
    static int[] vitaminB8Images = {R.mipmap.pshenitsa, R.mipmap.otrubi_risovie,
            R.mipmap.krupa_yachnevaya, R.mipmap.ovsyanka, R.mipmap.pea, R.mipmap.orange, R.mipmap.peanut,
            R.mipmap.grapefruit, R.mipmap.izum, R.mipmap.melon, R.mipmap.peach, R.mipmap.cabbage,
            R.mipmap.potatoes, R.mipmap.watermelon};

    //Витамин B10
    static int[] vitaminB10Images = {R.mipmap.droggi, R.mipmap.liver, R.mipmap.liver, R.mipmap.griby,
            R.mipmap.spinach,R.mipmap.pshenitsa, R.mipmap.eggs,R.mipmap.potatoes,R.mipmap.carrot,
            R.mipmap.cabbage, R.mipmap.milk, R.mipmap.podsolnechnik, R.mipmap.petrushka,
            R.mipmap.ovsyanka, R.mipmap.funduk, R.mipmap.fistashki,R.mipmap.gretskiy_oreh, R.mipmap.cashew};

    //Витамин B11
    static int[] vitaminB11Images = {R.mipmap.beef, R.mipmap.baranina, R.mipmap.beef,
            R.mipmap.cheese, R.mipmap.rabbit, R.mipmap.pork, R.mipmap.kuritsa, R.mipmap.salmon,
            R.mipmap.rak, R.mipmap.seld, R.mipmap.milk_sguschonoe, R.mipmap.kolbasa, R.mipmap.milk,
            R.mipmap.krevetki, R.mipmap.cambala, R.mipmap.skumbriya, R.mipmap.tvorog, R.mipmap.treska,
            R.mipmap.okun_morskoy, R.mipmap.kuritsa, R.mipmap.schuka, R.mipmap.slivki, R.mipmap.tunets,
            R.mipmap.midii, R.mipmap.smetana, R.mipmap.kalmar, R.mipmap.avokado, R.mipmap.funduk,
            R.mipmap.fistashki,R.mipmap.cashew, R.mipmap.shampinoni};

    //Витамин B13
    static int[] vitaminB13Images = {R.mipmap.liver, R.mipmap.liver, R.mipmap.milk, R.mipmap.milk,
            R.mipmap.milk, R.mipmap.tvorog, R.mipmap.smetana, R.mipmap.slivki, R.mipmap.cheese,
            R.mipmap.carrot, R.mipmap.svekla};

    //Витамин B15
    static int[] vitaminB15Images = {R.mipmap.liver, R.mipmap.podsolnechnik,
            R.mipmap.watermelon, R.mipmap.tikva, R.mipmap.melon, R.mipmap.apricot,
            R.mipmap.gretskiy_oreh, R.mipmap.mindal, R.mipmap.funduk, R.mipmap.fistashki,
            R.mipmap.fasol, R.mipmap.kukuruza, R.mipmap.kunjut, R.mipmap.ris, R.mipmap.pshenitsa,
            R.mipmap.krupa_yachnevaya, R.mipmap.krupa_grechnevaya, R.mipmap.ovsyanka};

    //Витамин F
    static int[] vitaminFImages = {R.mipmap.flax_oil, R.mipmap.camelina_oil, R.mipmap.gorchitsa, R.mipmap.saflor_oil,
            R.mipmap.grape_oil, R.mipmap.kedr_oil, R.mipmap.rastoropsha_oil, R.mipmap.podsolnechnik_oil, R.mipmap.hemp_oil,
            R.mipmap.pshenitsa, R.mipmap.soya_oil, R.mipmap.corn_oil, R.mipmap.coffee, R.mipmap.kunjut_oil, R.mipmap.tikva_oil,
            R.mipmap.kastorka_oil, R.mipmap.salo, R.mipmap.salo, R.mipmap.jir_treskoviy, R.mipmap.funduk_oil,R.mipmap.mindal_oil,
            R.mipmap.olivki_oil, R.mipmap.peanut_oil, R.mipmap.apricot_oil, R.mipmap.podsolnechnik_oil, R.mipmap.kunjut_oil,
            R.mipmap.cacao_oil, R.mipmap.corn_oil};

    //Витамин N
    static int[] vitaminNImages = {R.mipmap.liver, R.mipmap.milk, R.mipmap.beef, R.mipmap.baranina, R.mipmap.kuritsa, R.mipmap.eggs,
            R.mipmap.griby, R.mipmap.ris, R.mipmap.cabbage, R.mipmap.spinach, R.mipmap.pshenitsa};

    //Витамин P
    static int[] vitaminPImages = {R.mipmap.black_ashberry, R.mipmap.cherry, R.mipmap.smorodina_chernaya, R.mipmap.jimolost, R.mipmap.shipovnik,
            R.mipmap.ayva, R.mipmap.granat, R.mipmap.reven, R.mipmap.grapefruit, R.mipmap.orange, R.mipmap.lemon, R.mipmap.schavel,
            R.mipmap.grape, R.mipmap.barbaris, R.mipmap.peach, R.mipmap.brusnika, R.mipmap.golubika, R.mipmap.golubika, R.mipmap.zemlyanika,
            R.mipmap.krigovnik, R.mipmap.perets_sladkiy, R.mipmap.malina, R.mipmap.ejevika, R.mipmap.sliva, R.mipmap.pear,
            R.mipmap.smorodina_krasnaya, R.mipmap.cabbage, R.mipmap.cabbage_colory, R.mipmap.potatoes, R.mipmap.spinach, R.mipmap.apple,
            R.mipmap.carrot, R.mipmap.tomato, R.mipmap.funduk};

    //Витамин Q
    static int[] vitaminQImages = {R.mipmap.soya_oil, R.mipmap.palm_oil, R.mipmap.beef, R.mipmap.peanut, R.mipmap.seld, R.mipmap.kunjut,
            R.mipmap.fistashki, R.mipmap.kuritsa, R.mipmap.salmon, R.mipmap.broccoli, R.mipmap.cabbage_colory, R.mipmap.orange,
            R.mipmap.zemlyanika, R.mipmap.eggs};

    //Витамин U
    static int[] vitaminUImages = {R.mipmap.sparga, R.mipmap.cabbage, R.mipmap.selderey, R.mipmap.petrushka, R.mipmap.svekla,
            R.mipmap.cabbage_colory, R.mipmap.kukuruza, R.mipmap.potatoes, R.mipmap.carrot, R.mipmap.perets_sladkiy, R.mipmap.tikva,
            R.mipmap.spinach, R.mipmap.tea, R.mipmap.banana, R.mipmap.tomato, R.mipmap.onion, R.mipmap.milk, R.mipmap.liver, R.mipmap.egg_yolk};

    //Минералы - Калий
    static int[] mineralKImages = {R.mipmap.kuraga, R.mipmap.soya_bobi, R.mipmap.fasol, R.mipmap.laminaria, R.mipmap.pea,
            R.mipmap.chernosliv, R.mipmap.izum, R.mipmap.spinach, R.mipmap.mindal, R.mipmap.funduk, R.mipmap.peanut, R.mipmap.kedrovye_orehi,
            R.mipmap.gorchitsa, R.mipmap.potatoes, R.mipmap.cashew, R.mipmap.cabbage_brussel, R.mipmap.avokado, R.mipmap.gretskiy_oreh, R.mipmap.broccoli,
            R.mipmap.banana, R.mipmap.petrushka, R.mipmap.treska, R.mipmap.midii, R.mipmap.apricot, R.mipmap.tunets, R.mipmap.indeyka, R.mipmap.selderey,
            R.mipmap.svekla, R.mipmap.beef, R.mipmap.baklajan, R.mipmap.ejevika, R.mipmap.tomato, R.mipmap.orange, R.mipmap.carrot, R.mipmap.grapefruit,
            R.mipmap.cabbage_colory, R.mipmap.zemlyanika, R.mipmap.malina, R.mipmap.cucumber, R.mipmap.melon, R.mipmap.watermelon};

    //Кальций
    static int[] mineralCaImages = {R.mipmap.cheese,R.mipmap.brinza, R.mipmap.podsolnechnik, R.mipmap.mindal, R.mipmap.gorchitsa,
            R.mipmap.fistashki, R.mipmap.hek, R.mipmap.petrushka, R.mipmap.cabbage, R.mipmap.fasol, R.mipmap.chesnok, R.mipmap.funduk,
            R.mipmap.tvorog, R.mipmap.milk, R.mipmap.smetana, R.mipmap.ovsyanka, R.mipmap.pea, R.mipmap.broccoli, R.mipmap.gretskiy_oreh,
            R.mipmap.slivki, R.mipmap.peanut};

    //Магний
    static int[] mineralMgImages = {R.mipmap.tikva, R.mipmap.cacao, R.mipmap.kunjut, R.mipmap.cashew, R.mipmap.mindal,
            R.mipmap.kedrovye_orehi, R.mipmap.krupa_grechnevaya, R.mipmap.gorchitsa, R.mipmap.fistashki, R.mipmap.peanut,
            R.mipmap.funduk, R.mipmap.laminaria, R.mipmap.krupa_yachnevaya, R.mipmap.ovsyanka, R.mipmap.psheno,
            R.mipmap.podsolnechnik, R.mipmap.gretskiy_oreh, R.mipmap.shipovnik, R.mipmap.pea, R.mipmap.fasol,
            R.mipmap.spinach, R.mipmap.kuraga, R.mipmap.chernosliv, R.mipmap.bread};

    //Натрий
    static int[] mineralNaImages = {R.mipmap.salt, R.mipmap.laminaria, R.mipmap.lisichki, R.mipmap.midii, R.mipmap.lobsteri,
            R.mipmap.svekla, R.mipmap.osminog, R.mipmap.cambala, R.mipmap.anchousi, R.mipmap.krevetki, R.mipmap.sardina,
            R.mipmap.korushka, R.mipmap.eggs, R.mipmap.crab, R.mipmap.rak, R.mipmap.kalmar, R.mipmap.osetr, R.mipmap.milk,
            R.mipmap.izum, R.mipmap.spinach, R.mipmap.pork, R.mipmap.kuritsa, R.mipmap.beef, R.mipmap.shampinoni,
            R.mipmap.banana, R.mipmap.shipovnik, R.mipmap.tvorog, R.mipmap.tomato, R.mipmap.apple};

    //Сера
    static int[] mineralSImages = {R.mipmap.gorbusha, R.mipmap.schuka, R.mipmap.okun_morskoy, R.mipmap.sardina,
            R.mipmap.rabbit, R.mipmap.cambala, R.mipmap.zubatka, R.mipmap.kuritsa, R.mipmap.eggs, R.mipmap.pea,
            R.mipmap.peanut, R.mipmap.cheese, R.mipmap.indeyka, R.mipmap.liver, R.mipmap.beef, R.mipmap.pork,
            R.mipmap.baranina, R.mipmap.tea, R.mipmap.cacao};

    //Фосфор
    static int[] mineralPImages = {R.mipmap.cheese_plavleniy, R.mipmap.cambala, R.mipmap.brinza, R.mipmap.sardina,
            R.mipmap.tunets, R.mipmap.skumbriya, R.mipmap.osetr, R.mipmap.crab, R.mipmap.stavrida, R.mipmap.kalmar,
            R.mipmap.moyva, R.mipmap.mintay, R.mipmap.korushka, R.mipmap.krevetki, R.mipmap.tvorog};

    //Хлор
    static int[] mineralClImages = {R.mipmap.salt,R.mipmap.skumbriya, R.mipmap.anchousi, R.mipmap.zubatka, R.mipmap.karas,
            R.mipmap.sazan, R.mipmap.moyva, R.mipmap.gorbusha, R.mipmap.cambala, R.mipmap.hek, R.mipmap.ustritsi, R.mipmap.tunets,
            R.mipmap.eggs, R.mipmap.pea, R.mipmap.ris, R.mipmap.krupa_grechnevaya};

    //Aluminum
    static int[] mineralAlImages = {R.mipmap.ovsyanka, R.mipmap.pshenitsa, R.mipmap.pea, R.mipmap.ris,
            R.mipmap.potatoes, R.mipmap.avokado, R.mipmap.artishok, R.mipmap.baklajan, R.mipmap.cabbage_savoyskaya,
            R.mipmap.qiwi, R.mipmap.topinambur, R.mipmap.peach, R.mipmap.fasol, R.mipmap.cabbage};

    //Бор
    static int[] mineralBImages = {R.mipmap.apricot, R.mipmap.krupa_grechnevaya, R.mipmap.pea, R.mipmap.fasol,
            R.mipmap.krupa_yachnevaya, R.mipmap.svekla, R.mipmap.ovsyanka, R.mipmap.kukuruza, R.mipmap.apple,
            R.mipmap.cabbage, R.mipmap.carrot, R.mipmap.lemon, R.mipmap.baklajan, R.mipmap.qiwi};

    //Бром
    static int[] mineralBrImages = {R.mipmap.pshenitsa, R.mipmap.krupa_yachnevaya, R.mipmap.fasol, R.mipmap.fasol,
            R.mipmap.peanut, R.mipmap.mindal, R.mipmap.funduk, R.mipmap.makaroni, R.mipmap.fish};

    //Ванадий
    static int[] mineralVImages = {R.mipmap.fasol, R.mipmap.radish, R.mipmap.krupa_yachnevaya, R.mipmap.pshenitsa,
            R.mipmap.krupa_grechnevaya, R.mipmap.fistashki, R.mipmap.salat, R.mipmap.pea, R.mipmap.potatoes, R.mipmap.manka,
            R.mipmap.carrot, R.mipmap.kukuruza, R.mipmap.svekla, R.mipmap.cherry, R.mipmap.apricot};

    //Железо
    static int[] mineralFeImages = {R.mipmap.liver,R.mipmap.liver, R.mipmap.midii, R.mipmap.ustritsi, R.mipmap.rabbit,
            R.mipmap.indeyka, R.mipmap.liver, R.mipmap.baranina, R.mipmap.beef, R.mipmap.kuritsa, R.mipmap.skumbriya,
            R.mipmap.caviar, R.mipmap.eggs, R.mipmap.sazan, R.mipmap.kolbasa, R.mipmap.pork, R.mipmap.seld, R.mipmap.treska,
            R.mipmap.tvorog, R.mipmap.milk, R.mipmap.butter, R.mipmap.fasol, R.mipmap.peanut, R.mipmap.fistashki,
            R.mipmap.funduk, R.mipmap.ovsyanka, R.mipmap.griby, R.mipmap.psheno, R.mipmap.pea, R.mipmap.laminaria,
            R.mipmap.apple, R.mipmap.pear, R.mipmap.chernosliv, R.mipmap.kuraga, R.mipmap.cacao, R.mipmap.shipovnik,
            R.mipmap.krupa_grechnevaya, R.mipmap.golubika, R.mipmap.mindal, R.mipmap.spinach};

    //Иод
    static int[] mineralIImages = {R.mipmap.feijoa, R.mipmap.laminaria, R.mipmap.kalmar, R.mipmap.salmon, R.mipmap.hek,
            R.mipmap.mintay, R.mipmap.treska, R.mipmap.krevetki, R.mipmap.okun, R.mipmap.moyva, R.mipmap.som, R.mipmap.tunets,
            R.mipmap.gorbusha, R.mipmap.zubatka, R.mipmap.cambala};

    //Кобальт
    static int[] mineralCoImages = {R.mipmap.kalmar, R.mipmap.tunets, R.mipmap.treska, R.mipmap.sardina, R.mipmap.okun_morskoy,
            R.mipmap.salaka, R.mipmap.manka, R.mipmap.hek, R.mipmap.sudak, R.mipmap.schuka, R.mipmap.cambala, R.mipmap.gorbusha,
            R.mipmap.skumbriya, R.mipmap.som, R.mipmap.zubatka};

    //Кремний
    static int[] mineralSiImages = {R.mipmap.krupa_yachnevaya, R.mipmap.krupa_grechnevaya, R.mipmap.fasol, R.mipmap.jimolost,
            R.mipmap.pea, R.mipmap.kukuruza, R.mipmap.fistashki, R.mipmap.pshenitsa, R.mipmap.ovsyanka};

    //Марганец
    static int[] mineralMnImages = {R.mipmap.funduk, R.mipmap.fistashki, R.mipmap.peanut, R.mipmap.mindal,
            R.mipmap.gretskiy_oreh, R.mipmap.spinach, R.mipmap.chesnok, R.mipmap.podberezovik, R.mipmap.svekla,
            R.mipmap.makaroni, R.mipmap.lisichki, R.mipmap.liver, R.mipmap.salat};

    //Медь
    static int[] mineralCuImages = {R.mipmap.liver, R.mipmap.liver, R.mipmap.peanut, R.mipmap.funduk, R.mipmap.krevetki,
            R.mipmap.pea, R.mipmap.makaroni, R.mipmap.ris, R.mipmap.pshenitsa, R.mipmap.gretskiy_oreh, R.mipmap.fistashki,
            R.mipmap.ovsyanka};

    //Молибден
    static int[] mineralMoImages = {R.mipmap.liver, R.mipmap.pea, R.mipmap.liver, R.mipmap.liver, R.mipmap.fasol,
            R.mipmap.ovsyanka, R.mipmap.krupa_grechnevaya, R.mipmap.pshenitsa, R.mipmap.indeyka, R.mipmap.kukuruza,
            R.mipmap.ris, R.mipmap.fistashki, R.mipmap.carrot, R.mipmap.psheno, R.mipmap.malina, R.mipmap.krupa_yachnevaya};

    //Никель
    static int[] mineralNiImages = {R.mipmap.pea, R.mipmap.fasol, R.mipmap.kukuruza, R.mipmap.ovsyanka, R.mipmap.ris,
            R.mipmap.pshenitsa, R.mipmap.fistashki, R.mipmap.apricot, R.mipmap.smorodina_chernaya, R.mipmap.pear,
            R.mipmap.apple};

    //Селен
    static int[] mineralSeImages = {R.mipmap.liver, R.mipmap.liver, R.mipmap.liver, R.mipmap.liver, R.mipmap.osminog,
            R.mipmap.liver, R.mipmap.eggs, R.mipmap.kukuruza, R.mipmap.ris, R.mipmap.fasol, R.mipmap.krupa_yachnevaya,
            R.mipmap.fistashki, R.mipmap.pshenitsa, R.mipmap.pea, R.mipmap.peanut, R.mipmap.gretskiy_oreh,R.mipmap.mindal,
            R.mipmap.cabbage};

    //Фтор
    static int[] mineralFImages = {R.mipmap.skumbriya, R.mipmap.tunets, R.mipmap.hek, R.mipmap.mintay,
            R.mipmap.treska, R.mipmap.moyva, R.mipmap.gorbusha, R.mipmap.yorsh, R.mipmap.cambala, R.mipmap.karas,
            R.mipmap.keta, R.mipmap.kefal, R.mipmap.korushka, R.mipmap.ustritsi};

    //Хром
    static int[] mineralCrImages = {R.mipmap.tunets, R.mipmap.sazan, R.mipmap.seld, R.mipmap.moyva, R.mipmap.skumbriya,
            R.mipmap.krevetki, R.mipmap.zubatka, R.mipmap.gorbusha, R.mipmap.cambala, R.mipmap.karas, R.mipmap.liver,
            R.mipmap.svekla, R.mipmap.liver, R.mipmap.kuritsa, R.mipmap.liver};

    //Цинк
    static int[] mineralZnImages = {R.mipmap.liver, R.mipmap.liver, R.mipmap.liver, R.mipmap.kedrovye_orehi,
            R.mipmap.cheese_plavleniy, R.mipmap.peanut, R.mipmap.beef, R.mipmap.fasol, R.mipmap.pea, R.mipmap.baranina,
            R.mipmap.pork, R.mipmap.pshenitsa, R.mipmap.krupa_grechnevaya, R.mipmap.krupa_yachnevaya, R.mipmap.ovsyanka,
            R.mipmap.kuritsa,R.mipmap.indeyka};

    /**
     * The framework re-creates fragments through this public no-argument constructor, for example
     * after a configuration change. For that reason the page number travels in the arguments
     * Bundle set by newInstance and not as a constructor parameter.
     */
    public FragmentSources() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentSources.
     */

    public static FragmentSources newInstance(int page) {
        // The fragment is built with the bare constructor and then given its arguments. For
        // example, newInstance(2) yields a fragment whose onCreate sets param to 2.
        FragmentSources fragment = new FragmentSources();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_PAGE_NUMBER, page);
        // The arguments are attached before the fragment is returned, and so before anyone can add
        // it to a fragment manager. The framework keeps this Bundle and hands it back to a
        // re-created instance.
        fragment.setArguments(args);
        return fragment;
    }

    //--- Переменные и константы для списка ---

    public interface OnFragmentSourcesInteractionListener {
        /**
         * Callback the host activity must provide. onAttach makes implementing it mandatory, and
         * onButtonPressed is the only place in this class that calls it.
         */
        void OnFragmentSourcesInteraction(Uri uri);
    }

    /**
     * Found in onCreateView under R.id.listViewSources, and it gets a new adapter each time the
     * view is created.
     */
    ListView listViewProducts;

    /**
     * Rows handed to the SimpleAdapter, one HashMap per product holding ICON, PRODUCT_NAME and
     * WEIGHT. It is replaced with a new list on every onCreateView, so rows never pile up across
     * views.
     */
    private ArrayList<HashMap<String, Object>> productsList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked as soon as the fragment is attached, so a host without the interface
        // fails at once with a RuntimeException built from the context's toString. If the check
        // passes, the host is kept as the listener until onDetach.
        if (context instanceof OnFragmentSourcesInteractionListener) {
            listener = (OnFragmentSourcesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Passes the Uri to the host only while a listener is set. Before onAttach or after onDetach
     * the listener is null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.OnFragmentSourcesInteraction(uri);
        }
    }

    /**
     * Set in onAttach and cleared in onDetach. It is non-null exactly while the fragment is
     * attached to a host that passed the interface check.
     */
    private OnFragmentSourcesInteractionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so that the fragment's own lifecycle setup is done before its
        // arguments are read.
        super.onCreate(savedInstanceState);

        // A fragment built with the bare constructor rather than newInstance has no arguments, and
        // then param keeps its default 0.
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing from a non-null Bundle, so a Bundle
            // without the page number also gives 0.
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false because the framework adds the returned
        // view to the container itself. Attaching it here as well would add it twice.
        final View view = inflater.inflate(R.layout.fragment_sources, container, false);

        // The application context is used here, not the activity, and is stored in the field
        // shared with the adapter, the toast and the click listener. Those later users then do not
        // depend on the hosting activity instance.
        context = getActivity().getApplicationContext();
        // The default shared preferences file, read further down for the ads flag.
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        listViewProducts = view.findViewById(R.id.listViewSources);

        // The header text is set per tab below. A tab id outside 1 to 4 matches no branch, so the
        // header keeps the text given in the layout.
        TextView tvVitOrMinContent = view.findViewById(R.id.tvVitOrMinContent); //Заголовок

        //Извлекаем данные из Intent при помощи getExtra()
        Intent intent = getActivity().getIntent();
        // The item id arrives as a long extra and is narrowed to int. If the extra is missing the
        // value is 0, which on tab 1 selects vitamin A. For example, a long 9 on tab 1 becomes 9
        // and picks the vitamin C list.
        int listItemId = (int) intent.getLongExtra("intent_list_item_id", 0);
        // The tab id defaults to 1 when the extra is missing. An Intent with neither extra
        // therefore shows the vitamin A list.
        int tabId = intent.getIntExtra("intent_fragment_id", 1);
        // The pair is copied into static fields because the click listener runs later, outside
        // this method, and must send the same item id and tab id to ActivityBigImage.
        vitaminId = listItemId;
        categoryId = tabId;

        //Заголовок списка
        if(tabId == 1){
            // Tabs 1 and 2 both use the vitamin header text, and tabs 3 and 4 use the mineral one.
            // Only the switch inside each branch tells the lists apart.
            tvVitOrMinContent.setText(R.string.vitamin_content_text);
            // Each case does four things: it points listImages at a static drawable array, loads
            // the products and weight string arrays with the same suffix, and picks a unit. A
            // listItemId with no case leaves all four statics as they were. The list then shows
            // the previous selection, or, on a first display, nothing after the error toast below.
            switch (listItemId){
                case 0: //Vitamin A
                    listImages = vitaminAImages;
                    // getStringArray resolves the resource for the current configuration each time
                    // this runs. A change of device language therefore shows up in the names on
                    // the next onCreateView.
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_A_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_A_weight);
                    // Vitamin A amounts are shown in the unit held by R.string.weight_mg. The unit
                    // is chosen per list, not per row, so every row of one list shares it.
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 1: //Vitamin B1
                    // Drawables are shared between lists; R.mipmap.pea, for example, is in the A,
                    // B1 and B2 arrays. A picture alone therefore does not identify which list a
                    // row belongs to.
                    listImages = vitaminB1Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B1_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B1_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 2: // Vitamin B2
                    listImages = vitaminB2Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B2_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B2_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 3: // Vitamin B3
                    listImages = vitaminB3Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B3_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B3_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 4: // Vitamin B5
                    listImages = vitaminB5Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B5_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B5_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 5: // Vitamin B6
                    listImages = vitaminB6Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B6_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B6_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 6: // Vitamin B7
                    listImages = vitaminB7Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B7_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B7_weight);
                    // From B7 through B12 (cases 6 to 8) the unit switches to weight_mcg. Vitamin
                    // C in case 9 goes back to weight_mg.
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 7: // Vitamin B9
                    listImages = vitaminB9Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B9_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B9_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 8: // Vitamin B12
                    listImages = vitaminB12Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B12_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B12_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 9: // Vitamin C
                    listImages = vitaminCImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_C_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_C_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 10: // Vitamin D
                    listImages = vitaminDImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_D_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_D_weight);
                    // Vitamin D, case 10, uses weight_mcg, unlike E in case 11, which uses
                    // weight_mg.
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 11: // Vitamin E
                    listImages = vitaminEImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_E_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_E_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 12: // Vitamin K
                    listImages = vitaminKImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_K_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_K_weight);
                    // K, case 12, is the last case on tab 1. Item ids of 13 and above match no
                    // case here and assign nothing.
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
            }
        }
        // Tab 2 holds further vitamins and reuses the vitamin header text.
        if(tabId == 2){
            tvVitOrMinContent.setText(R.string.vitamin_content_text);
            // Tab 2 numbers its items from 0 on its own, so the same listItemId means a different
            // nutrient here than on tab 1. For example, 0 is B4 here but vitamin A on tab 1.
            switch (listItemId){
                case 0:  // Vitamin B4
                    listImages = vitaminB4Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B4_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B4_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 1:  // Vitamin B8
                    listImages = vitaminB8Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B8_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B8_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 2: // Vitamin B10
                    listImages = vitaminB10Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B10_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B10_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 3: // Vitamin B11
                    listImages = vitaminB11Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B11_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B11_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 4: // Vitamin B13
                    listImages = vitaminB13Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B13_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B13_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 5: // Vitamin B15
                    listImages = vitaminB15Images;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_B15_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_B15_weight);
                    // B15 sets the unit to an empty string rather than a resource, so each of its
                    // amounts is shown with only a trailing space after it.
                    weightUnit = "";
                    break;
                case 6: // Vitamin F
                    listImages = vitaminFImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_F_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_F_weight);
                    // F is the only list in this method that uses weight_g.
                    weightUnit = getActivity().getResources().getString(R.string.weight_g);
                    break;
                case 7: // Vitamin N
                    listImages = vitaminNImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_N_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_N_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 8: // Vitamin Р
                    listImages = vitaminPImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_P_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_P_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 9: // Vitamin Q
                    listImages = vitaminQImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_Q_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_Q_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                // U, case 10, is the highest case on tab 2.
                case 10: // Vitamin U
                    listImages = vitaminUImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_vitamin_U_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_vitamin_U_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
            }
        }
        // Tab 3 lists minerals and switches the header to the mineral text.
        if(tabId == 3){
            tvVitOrMinContent.setText(R.string.mineral_content_text);
            // Tab 3 covers seven minerals, cases 0 to 6, and every one of them uses weight_mg.
            switch (listItemId){
                case 0:  // Mineral K
                    listImages = mineralKImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_K_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_K_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 1:  // Mineral Ca
                    listImages = mineralCaImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Ca_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Ca_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 2:  //Mineral Mg
                    listImages = mineralMgImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Mg_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Mg_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 3:  // Mineral Na
                    listImages = mineralNaImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Na_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Na_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 4:   // Mineral S
                    listImages = mineralSImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_S_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_S_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 5:   // Mineral P
                    listImages = mineralPImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_P_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_P_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 6:   // Mineral Cl
                    listImages = mineralClImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Cl_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Cl_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
            }
        }
        // Tab 4 lists more minerals under the same mineral header as tab 3. Its cases run from 0
        // to 15 and mix milligrams and micrograms.
        if(tabId == 4){
            tvVitOrMinContent.setText(R.string.mineral_content_text);
            switch (listItemId){
                case 0:  // Mineral Al
                    listImages = mineralAlImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Al_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Al_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 1:  // Mineral B
                    listImages = mineralBImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_B_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_B_weight);
                    // Boron is the first tab 4 list shown in micrograms (weight_mcg).
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 2: // Mineral Br
                    listImages = mineralBrImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Br_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Br_weight);
                    // Bromine, like B15, has an empty unit, so only the amount and a trailing
                    // space are shown.
                    weightUnit = "";
                    break;
                case 3: //Mineral V
                    listImages = mineralVImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_V_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_V_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 4: //Mineral Fe
                    listImages = mineralFeImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Fe_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Fe_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 5: //Mineral I
                    listImages = mineralIImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_I_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_I_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 6: //Mineral Co
                    listImages = mineralCoImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Co_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Co_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 7: //Mineral Si
                    listImages = mineralSiImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Si_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Si_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 8: //Mineral Mn
                    listImages = mineralMnImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Mn_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Mn_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 9: //Mineral Cu
                    listImages = mineralCuImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Cu_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Cu_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 10: //Mineral Mo
                    listImages = mineralMoImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Mo_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Mo_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 11: //Mineral Ni
                    listImages = mineralNiImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Ni_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Ni_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 12: //Mineral Se
                    listImages = mineralSeImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Se_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Se_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                case 13: //Mineral F
                    listImages = mineralFImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_F_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_F_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
                case 14: //Mineral Cr
                    listImages = mineralCrImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Cr_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Cr_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mcg);
                    break;
                // Zn, case 15, is the largest item id handled anywhere in this method.
                case 15: //Mineral Zn
                    listImages = mineralZnImages;
                    list_products = getActivity().getResources().getStringArray(R.array.array_mineral_Zn_products);
                    list_weight = getActivity().getResources().getStringArray(R.array.array_mineral_Zn_weight);
                    weightUnit = getActivity().getResources().getString(R.string.weight_mg);
                    break;
            }
        }

        //-List View ---------------------------------------------------------------------

        productsList = new ArrayList<HashMap<String, Object>>();
        // The loop length comes from listImages, so both string arrays must have at least that
        // many entries. A shorter one throws ArrayIndexOutOfBoundsException, which the catch below
        // does not handle. Extra string entries beyond the image count are never shown.
        try{
            // For example, with listImages set to vitaminDImages (12 drawables), rows 0 to 11 are
            // built, and row 0 pairs R.mipmap.salmon with list_products[0] and list_weight[0].
            for (int i = 0; i < listImages.length; i++) {
                HashMap<String, Object> hm = new HashMap<String, Object>();
                // The drawable id is stored as an Integer. SimpleAdapter puts an Integer value
                // into an ImageView as an image resource.
                hm.put(ICON, listImages[i]);
                hm.put(PRODUCT_NAME, list_products[i]);
                // The amount string is built by concatenation. For example, weight "25" with a
                // unit string u becomes "25 " followed by u, and with an empty unit it stays "25
                // ".
                hm.put(WEIGHT, list_weight[i]+ " " + weightUnit);
                productsList.add(hm);
            }
        } catch(NullPointerException e) {
            // A NullPointerException arises when listImages or one of the string arrays was never
            // assigned, for example on a first display whose tab id or item id has no case. In
            // that case no row is added before the failure, so the list comes out empty.
            e.printStackTrace();
            // The long toast shows the exception's text to the user, using the application context
            // stored above.
            Toast.makeText(context, "Error! "+ e, Toast.LENGTH_LONG).show();
        }

        // The from-keys and the to-ids are paired by position: ICON fills ivListImage_1,
        // PRODUCT_NAME fills tvListCenter and WEIGHT fills tvListRight in list_item_1.
        SimpleAdapter adapter = new SimpleAdapter(context, productsList,
                R.layout.list_item_1, new String[]{ICON, PRODUCT_NAME, WEIGHT},
                new int[]{R.id.ivListImage_1, R.id.tvListCenter, R.id.tvListRight});

        // The adapter is set even when productsList is empty, so a failed selection shows an empty
        // list instead of leaving the ListView without an adapter.
        listViewProducts.setAdapter(adapter);
        // itemClickListener is a field, initialised when the fragment object was constructed, so
        // it already exists when this line runs.
        listViewProducts.setOnItemClickListener(itemClickListener);

        // The flag is read from the default shared preferences, and a missing key counts as false.
        boolean disabledAds = sp.getBoolean("TAG_DISABLED_ADS", false);

            if(!disabledAds){
            RelativeLayout rl = view.findViewById(R.id.rlFragmentSources);
        }

        // The framework attaches the returned view to the container, since inflation above did
        // not.
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared after the superclass has detached, so onButtonPressed stops
        // reaching the host once the fragment is no longer attached.
        listener = null;
    }

    /**
     * Anonymous listener held in a field. It reads the static vitaminId and categoryId when a row
     * is tapped, not when the list was built.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The application context is used only to name the target component. The launch itself
            // goes through the activity below, which keeps the new screen in the current task
            // without extra Intent flags.
            Intent intent = new Intent(context, ActivityBigImage.class);
            // SimpleAdapter returns the position as the item id, so this long is the index of the
            // tapped row. For example, tapping the third row sends 2.
            intent.putExtra(INTENT_BIG_IMAGE_LIST_ITEM_ID, id);
            // Together with the row index, these two values let the detail screen find the same
            // list. For example, categoryId 1, vitaminId 10 and id 0 point at the first row of the
            // vitamin D list.
            intent.putExtra(INTENT_BIG_IMAGE_VITAMIN_ID, vitaminId);
            intent.putExtra(INTENT_BIG_IMAGE_CATEGORY_ID, categoryId);

            // The activity is started from the hosting activity returned by getActivity(), which
            // is present while the list is on screen and can receive taps.
            getActivity().startActivity(intent);
        }
    };
}

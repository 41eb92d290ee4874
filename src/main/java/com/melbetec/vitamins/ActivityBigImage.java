/*
 * Shows one product full screen. It reads a list position and a category from the launching
 * Intent, then fills the image, name and weight from the parallel static arrays in FragmentSources
 * at that position. The heading comes from the static title field that the category's activity set
 * when it was created. Tapping the root layout closes the screen.
 */
package com.melbetec.vitamins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBigImage extends AppCompatActivity implements View.OnClickListener {

    TextView tvBigImageProdName, tvBigImageVitaminsNames, tvBigImageVitaminsWeights, tv100g;
    ImageView ivBigImage;
    RelativeLayout rlBigImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Removing the title and setting the full-screen flags happen before super.onCreate and
        // setContentView, because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);

        ivBigImage = findViewById(R.id.ivBigImage);
        tvBigImageProdName = findViewById(R.id.tvBigImageProdName);
        tvBigImageVitaminsNames = findViewById(R.id.tvBigImageVitaminsNames);
        tvBigImageVitaminsWeights = findViewById(R.id.tvBigImageVitaminsWeights);
        tv100g = findViewById(R.id.tv100g);
        rlBigImage = findViewById(R.id.rlBigImage);

        Intent intent = getIntent();
        // The id arrives as a long and is narrowed to int. It must be a valid index into
        // listImages, list_products and list_weight, or the lookups below throw.
        final int listItemId = (int) intent.getLongExtra(FragmentSources.INTENT_BIG_IMAGE_LIST_ITEM_ID,0);
        // Category 1 takes the heading from ActivityVitamins, 2 from ActivityLikeVitamins, 3 from
        // ActivityMacroelements and 4 from ActivityMicroelements.
        final int categoryId = intent.getIntExtra(FragmentSources.INTENT_BIG_IMAGE_CATEGORY_ID,1);

        String weight;

        tv100g.setText(R.string.content_text);
        ivBigImage.setBackgroundResource(FragmentSources.listImages[listItemId]);
        tvBigImageProdName.setText(FragmentSources.list_products[listItemId]);
        // Five tabs indent the text, then the value and the unit are joined by a space, so a
        // weight of 12 with unit mg reads "12 mg" after the tabs.
        weight = "\t\t\t\t\t"+FragmentSources.list_weight[listItemId]+" "+FragmentSources.weightUnit;

        tvBigImageVitaminsWeights.setText(weight);

        // Any other category leaves the names view with its layout text.
        switch (categoryId){
            case 1:
                tvBigImageVitaminsNames.setText(ActivityVitamins.vitaminTitle);
                break;
            case 2:
                tvBigImageVitaminsNames.setText(ActivityLikeVitamins.likeVitaminTitle);
                break;
            case 3:
                tvBigImageVitaminsNames.setText(ActivityMacroelements.macroelementTitle);
                break;
            case 4:
                tvBigImageVitaminsNames.setText(ActivityMicroelements.microelementTitle);
                break;
        }

        rlBigImage.setOnClickListener(this);
        }

    @Override
    public void onClick(View v) {
        finish();
    }
}

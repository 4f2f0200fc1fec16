package com.weldanor.aptekarzdrugbase.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * The package picture of a drug group: its name on the package box of the description header.
 */
public class DrugPackageFragment extends BaseFragment {

    private static final String GID = "GID";
    private static final String NAME = "NAME";
    private static final int PACKAGE_WIDTH_DP = 300;

    public static DrugPackageFragment newInstance(int gid, String name) {
        DrugPackageFragment fragment = new DrugPackageFragment();
        Bundle args = new Bundle();
        args.putInt(GID, gid);
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draws the package box (package_text_des of the given description_header view) with the
     * group's name, laid out at a fixed width. Null for a blank name.
     */
    public Bitmap createPackageForOtherFragment(Context context, View descriptionHeader) {
        String name = getArguments() == null ? null : getArguments().getString(NAME);
        if (StringUtils.isBlank(name) || descriptionHeader == null) {
            return null;
        }
        TextView box = descriptionHeader.findViewById(R.id.package_text_des);
        box.setText(name);
        box.setVisibility(View.VISIBLE);
        int width = GraphicUtils.dpToPxInt(PACKAGE_WIDTH_DP);
        box.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(box.getMeasuredWidth(), Math.max(1, box.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(bitmap));
        return bitmap;
    }
}

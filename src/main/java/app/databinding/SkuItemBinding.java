/*
 * Holds the sku_item layout's ConstraintLayout root and five text views. The inflate overloads
 * create the layout and optionally add it to a parent, then pass the root to bind, which finds
 * each text view by id and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmetra.talking.R;

public final class SkuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;

    public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountText, @NonNull TextView badgeText,
                          @NonNull TextView priceText, @NonNull TextView nameText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied, since no container
        // resolves them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root itself; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.sku_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuItemBinding bind(@NonNull View rootView) {
        // Field names differ from ids: badgeText is tv_hot_tag and detailText is tv_sku_desc.
        return new SkuItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tv_discount),
                rootView.findViewById(R.id.tv_hot_tag), rootView.findViewById(R.id.tv_price),
                rootView.findViewById(R.id.tv_name), rootView.findViewById(R.id.tv_sku_desc));
    }
}

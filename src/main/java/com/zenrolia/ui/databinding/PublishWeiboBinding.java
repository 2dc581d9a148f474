/*
 * Looks up the content edit box and the image grid once, by id, in the inflated root and keeps
 * them as final fields; an id missing from the layout leaves its field null.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import com.zenrolia.ui.R;

/** Binding of activity_publish. */
public class PublishWeiboBinding extends ViewsBinding {
    public final EditText etContent;
    public final GridView gvImages;

    public PublishWeiboBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etContent = (EditText) view(R.id.et_content);
        gvImages = (GridView) view(R.id.gv_images);
    }
}

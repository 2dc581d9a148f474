package com.zenrolia.ui.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every layout of the app that a binding class binds inflates into that class, with each of
     * its view fields found (a wrong tag, id or view type throws or leaves a field null).
     */
    @Test
    public void everyBoundLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // an activity's inflater, which can also place the chat screen's <fragment>
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        int bound = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (name.equals("input_bottom_bar")) {
                continue; // a <merge> for AVInputBottomBar, not a bound layout
            }
            View view = inflater.inflate(R.layout.class.getField(name).getInt(null), null, false);
            if (!("layout/" + name + "_0").equals(view.getTag())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.bind(view);
            assertNotNull(name, binding);
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        assertEquals(56, bound);
    }
}

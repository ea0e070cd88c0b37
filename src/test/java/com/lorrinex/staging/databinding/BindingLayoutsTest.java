/*
 * Checks every layout the data-binding mapper knows by inflating it through DataBindingUtil and
 * reading, by reflection, the view fields of the binding it returns. Each layout's faults are
 * collected, and the run goes on after a fault so that a single assertion at the end lists them
 * all. ViewStubs not yet inflated are inflated so that their own bindings are checked too.
 */
package com.lorrinex.staging.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrinex.staging.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout the data-binding mapper knows through DataBindingUtil and checks that its
 * binding is made and that every view, include and ViewStub field it holds is set. A wrong root
 * tag, a missing id or a view of the wrong class fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsWithAllViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The mapper's getLayoutId is reached by reflection. It turns a layout tag into a layout
        // id and gives 0 for a tag it does not know.
        Method layoutIdOf = Class.forName("android.databinding.DataBinderMapper")
                .getDeclaredMethod("getLayoutId", String.class);
        layoutIdOf.setAccessible(true);
        Object mapper = layoutIdOf.getDeclaringClass().getConstructor().newInstance();
        List<String> faults = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Each R.layout field name is tried with the layout/ prefix and the _0 suffix. A
            // result of 0 means the layout has no binding and is skipped without counting.
            int id = (Integer) layoutIdOf.invoke(mapper, "layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            bound++;
            try {
                ViewDataBinding binding =
                        DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                if (binding == null) {
                    faults.add(layout.getName() + ": no binding");
                    continue;
                }
                for (Field f : binding.getClass().getDeclaredFields()) {
                    Class<?> type = f.getType();
                    // Only final instance fields of view, nested binding or ViewStubProxy type are
                    // checked, since those are the fields that stand for views by id. Static and
                    // non-final fields are skipped.
                    boolean view = View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
                            || type == ViewStubProxy.class;
                    if (!view || Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object value = f.get(binding);
                    if (value == null) {
                        faults.add(layout.getName() + ": " + binding.getClass().getSimpleName() + "." + f.getName()
                                + " is null");
                    } else if (value instanceof ViewStubProxy && !((ViewStubProxy) value).isInflated()) {
                        ((ViewStubProxy) value).getViewStub().inflate();
                        if (((ViewStubProxy) value).getBinding() == null) {
                            faults.add(layout.getName() + ": stub " + f.getName() + " inflates no binding");
                        }
                    }
                }
            } catch (RuntimeException e) {
                // The failure is recorded against the layout so that the remaining layouts are
                // still checked.
                faults.add(layout.getName() + ": " + e);
            }
        }
        // Without this check, a mapper lookup that matched nothing would leave no faults and pass.
        assertTrue("no layout is known to the mapper", bound > 0);
        assertTrue(faults.size() + " faults in " + bound + " binding layouts:\n" + String.join("\n", faults),
                faults.isEmpty());
    }
}

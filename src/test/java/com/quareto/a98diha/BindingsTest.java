/*
 * Checks every generated view binding against its layout. Each binding inflates without error and
 * leaves no bound view null. bind also reports the first view that a layout lacks.
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quareto.a98diha.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Inflating under the app's theme, as the activities do, lets the theme attributes used in the
     * layouts resolve.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesAndBindsItsShippedLayout() throws Exception {
        Class<?>[] bindings = {ActivityMainBinding.class, ActivityPurchasBinding.class, CustomToolbarBinding.class,
                FragmentAppNewBinding.class, FragmentAppRandBinding.class, FragmentAppTopBinding.class,
                FragmentImageNewBinding.class, FragmentImageRandBinding.class, FragmentImageTopBinding.class,
                FragmentRingtoneNewBinding.class, FragmentRingtonePopularBinding.class, FragmentRingtoneRandomBinding.class,
                ListItemAppBinding.class, ListItemCategoryBinding.class, ListItemImgBinding.class,
                ListItemRingtoneBinding.class, SpinnerLayoutBinding.class};
        for (Class<?> type : bindings) {
            // inflate is a static method on each generated class, so it is found by reflection and
            // invoked with a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, LayoutInflater.from(context));
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                // The public instance fields are the bound views; static fields are skipped.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty RelativeLayout has none of the item's views, so the message names img_cat, the
        // first id bind looks for.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ListItemCategoryBinding.bind(new RelativeLayout(context)));
        assertEquals("Missing required view with ID: com.quareto.a98diha:id/img_cat", e.getMessage());
    }
}

package com.melberix.stock;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Empty shadows in place of Robolectric's own, so that Android's real TabHost code adds the tab indicators. */
public class TabHostShadows {

    /**
     * With no shadowed methods here, every TabHost call runs Android's own code.
     */
    @Implements(TabHost.class)
    public static class ShadowRealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}

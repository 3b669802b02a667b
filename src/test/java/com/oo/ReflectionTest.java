/*
 * Checks RefInvoke's reflective lookups and calls, using classes named as strings through the
 * test's class loader. When a class and method resolve, the helper returns the Method or the
 * call's result. A missing class or method yields null instead of throwing. The file also checks
 * that ProxyFactory maps only "meta" to the ProxyAd singleton, and gives null for TOPON's type and
 * for an empty string.
 */
package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.oo.sdk.ad.meta.ProxyAd;
import com.oo.sdk.business.FullVideoAdBusiness;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.utils.RefInvoke;

import org.json.JSONObject;
import org.junit.Test;

/** RefInvoke's lookups and calls, and the proxy lookup built on reflection. */
public class ReflectionTest extends AppTest {
    private final ClassLoader loader = getClass().getClassLoader();
    /**
     * Parameter types for a method that takes a single Context, as PlacementIdUtil.load does.
     */
    private final Class[] context = {Context.class};

    @Test
    public void refInvokeFindsAndCallsMethodsOrGivesNull() throws Exception {
        assertNotNull(RefInvoke.findMethod(loader, "java.lang.String", "length", new Class[0]));
        assertNotNull(RefInvoke.findMethod(loader, "com.oo.sdk.utils.PlacementIdUtil", "load", context));
        assertNull(RefInvoke.findMethod(loader, "com.oo.Missing", "load", context));

        // Static call with app() as the argument. The returned placement JSON has "meta" under
        // other.channel, which is the type ProxyFactory resolves below.
        Object placements = RefInvoke.invokeStaticMethod(loader, "com.oo.sdk.utils.PlacementIdUtil", "load", context, new Object[]{app()});
        assertEquals("meta", ((JSONObject) placements).optJSONObject("other").optString("channel"));
        assertNull(RefInvoke.invokeStaticMethod(loader, "com.oo.Missing", "load", context, new Object[]{app()}));

        // invokeMethod takes the receiver separately from the arguments, so "a".concat("b") gives
        // "ab".
        assertEquals("ab", RefInvoke.invokeMethod(loader, "java.lang.String", "concat", "a", new Class[]{String.class}, new Object[]{"b"}));
        assertNull(RefInvoke.invokeMethod(loader, "java.lang.String", "missing", "a", new Class[0], new Object[0]));
        set("config", "fullVideoCoolTime", -1);
        // Reflection boxes the boolean result, so it is compared as the Object true. The value is
        // true here because fullVideoCoolTime was set to -1 first.
        assertEquals(true, RefInvoke.invokeMethod(loader, "com.oo.sdk.business.FullVideoAdBusiness", "isCanPlayFull",
                FullVideoAdBusiness.getInstance(), new Class[0], new Object[0]));
    }

    @Test
    public void proxyFactoryKnowsOnlyMeta() {
        assertSame(ProxyAd.getInstance(), ProxyFactory.getProxy("meta"));
        assertNull(ProxyFactory.getProxy(ProxyFactory.AdType.TOPON.adType));
        assertNull(ProxyFactory.getProxy(""));
    }
}

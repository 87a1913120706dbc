/*
 * Checks that the running application is the one the app context reports, and that R.string.url
 * points at the local server on port 8765.
 */
package com.seltedor.mall;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class KernelApplicationTest extends AppTestCase {

    @Test
    public void theManifestsApplicationStartsAndNamesTheShopServer() {
        assertSame(RuntimeEnvironment.getApplication(), KernelApplication.getAppContext());
        assertEquals("http://127.0.0.1:8765/", KernelApplication.getAppString(R.string.url));
    }
}

/*
 * Checks that eTokenDllReader, given an empty path, returns three tokens and maps ePass2003 and
 * SafeNet to their library names in order.
 */
package ConfigReader;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class DSCTokenConfigReader_1Test {

    @Test
    public void readsEveryTokenWithItsLibraryNames() {
        Map tokens = new DSCTokenConfigReader_1().eTokenDllReader("");
        assertEquals(3, tokens.size());
        assertEquals(Arrays.asList("eps2003csp11.dll", "eps2003csp11v2.dll"), tokens.get("ePass2003"));
        assertEquals(Arrays.asList("eTPKCS11.dll"), tokens.get("SafeNet"));
    }
}

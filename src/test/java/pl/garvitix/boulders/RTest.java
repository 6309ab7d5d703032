/*
 * Runs the aapt tool on target/resources.ap_ and searches its text output: one test checks the
 * manifest's label, icon, banner and theme, the other checks that every id in R appears in the
 * resource table.
 */
package pl.garvitix.boulders;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    private static String aapt(String dump) throws Exception {
        // The command is split on single spaces, so no argument may contain a space; only standard
        // output is read.
        return new String(new ProcessBuilder(("aapt dump " + dump).split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void manifestGivesNameIconBannerAndTheme() throws Exception {
        assertTrue(aapt("badging target/resources.ap_").contains(
                "application: label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
        assertTrue(aapt("xmltree target/resources.ap_ AndroidManifest.xml").contains(
                "android:theme(0x01010000)=@0x" + Integer.toHexString(R.style.UnityThemeSelector)));
    }

    @Test
    public void everyIdOfRIsPackaged() throws Exception {
        String resources = aapt("resources target/resources.ap_");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Each field becomes a zero-padded eight-digit id plus type and name; for example,
                // drawable field app_icon with id 0x7f020001 gives "0x7f020001
                // pl.garvitix.boulders:drawable/app_icon:".
                String line = String.format("0x%08x pl.garvitix.boulders:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(line, resources.contains(line));
            }
        }
    }
}

package cn.renrito.com.app.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    @Test
    public void repeatedWordMovesToTheFrontAndEmptyWordIsIgnored() throws Exception {
        SearchHelper helper = new SearchHelper(RuntimeEnvironment.getApplication());
        helper.addSearchWord("tea");
        Thread.sleep(1100);
        helper.addSearchWord("rice");
        Thread.sleep(1100);
        helper.addSearchWord("tea");
        helper.addSearchWord("");
        assertEquals(Arrays.asList("tea", "rice"), helper.loadSearchWords());
    }
}

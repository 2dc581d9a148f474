package com.zenrolia.util;

import com.zenrolia.net.api.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void credentialsNeedElevenDigitsAndSixToSixteenCharacters() {
        assertTrue(ValidationUtils.validateCredentials("13800000000", "secret", RuntimeEnvironment.getApplication()));
        assertFalse(ValidationUtils.validateCredentials("1380000000", "secret", RuntimeEnvironment.getApplication()));
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(ValidationUtils.validateCredentials("13800000000", "short", RuntimeEnvironment.getApplication()));
        assertEquals("请输入6到16位密码", ShadowToast.getTextOfLatestToast());
    }

    /** Lists resolve an image's path, and the image strip resolves it again: the second changes nothing. */
    @Test
    public void imageUrlsResolveOnceAgainstTheImageHost() {
        String once = ImageUrls.resolveImageUrl("/images/files/1.png");
        assertEquals(Client.IMAGE_URL + "images/files/1.png", once);
        assertEquals(once, ImageUrls.resolveImageUrl(once));
    }

    @Test
    public void relativeDatesFollowTheAge() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", StringUtils.formatRelativeDate(String.valueOf(now)));
        assertEquals("5分钟前", StringUtils.formatRelativeDate(String.valueOf(now - 5 * 60000 - 1000)));
        assertEquals("2天前", StringUtils.formatRelativeDate(String.valueOf(now - 2 * 24 * 3600000L - 1000)));
        assertEquals("", StringUtils.formatRelativeDate(null));
    }
}

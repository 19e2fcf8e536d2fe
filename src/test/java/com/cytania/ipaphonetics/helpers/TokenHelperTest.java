package com.cytania.ipaphonetics.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TokenHelperTest {

    private static String tokenExpiringIn(long seconds) {
        return JWT.create().withExpiresAt(new Date(System.currentTimeMillis() + seconds * 1000))
                .sign(Algorithm.HMAC256("test-secret"));
    }

    @Test
    public void expiryDecisions() {
        assertTrue(TokenHelper.isTokenExpired(tokenExpiringIn(-10)));
        // within the 60 second margin counts as expired
        assertTrue(TokenHelper.isTokenExpired(tokenExpiringIn(30)));
        assertFalse(TokenHelper.isTokenExpired(tokenExpiringIn(3600)));
        assertTrue(TokenHelper.willTokenExpireIn(tokenExpiringIn(3600), 60 * 60 * 48));
        assertTrue(TokenHelper.willTokenExpireIn("", 60));
    }
}

package com.rennevio.parent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void loginStoresTheTokenAndOpensTheMainScreen() {
        loggedIn();
        assertEquals(PHONE, AppConst.getInstance().getString("userName"));
    }
}

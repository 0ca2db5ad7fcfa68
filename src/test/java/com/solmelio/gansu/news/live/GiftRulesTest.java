package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The gift rules at the stand-in server: a paid gift is refused while the giver has no coins
 * (no wallet here), goes through once the stand-in's gateway tops up, and shows in the fans rank.
 */
public class GiftRulesTest {

    @Test
    public void paidGiftNeedsCoinsAndCountsInTheRank() throws Exception {
        LiveTestSupport.signInReaderOnServer();
        String give = "userId=u-1001&presentId=g-3&contentId=show-1&presentNum=1";
        String refused = LiveTestSupport.post("mpapi/api/mp/present/givePresent", give);
        assertTrue(refused, refused.contains("\"status\":4001") && refused.contains("\"presentType\":3"));

        LiveTestSupport.post("wallet/topUp", "userId=u-1001&coins=100");
        String given = LiveTestSupport.post("mpapi/api/mp/present/givePresent", give);
        assertTrue(given, given.contains("\"status\":200"));

        String again = LiveTestSupport.post("mpapi/api/mp/present/givePresent", give);
        assertTrue("coins spent: " + again, again.contains("\"status\":4001"));

        String rank = LiveTestSupport.post("mpapi/api/mp/reward/queryFansRank", "contentId=show-1");
        assertTrue(rank, rank.contains("\"userId\":\"u-1001\"") && rank.contains("\"totalPrice\":100"));
    }

    @Test
    public void giftsNeedASignedInGiver() throws Exception {
        String r = LiveTestSupport.post("mpapi/api/mp/present/givePresent", "userId=nobody&presentId=g-1&contentId=show-2");
        assertTrue(r, r.contains("\"status\":3001"));
    }
}

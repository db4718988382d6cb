package com.norbelor.word8chk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chart's description: word8a.db through W8InfoDB, in the order MainActivity calls it. */
@RunWith(RobolectricTestRunner.class)
public class W8InfoDBTest {

    @Before
    public void quietLeaks() {
        // The app leaves some of its databases open; keep the leak reports out of the test output.
        CloseGuard.setReporter((message, allocationSite) -> { });
    }

    /** Stem and branch keys of year, month, day and hour; returns the eight lines. */
    private static String[] describe(int uYear, int dYear, int uMonth, int dMonth, int uDay, int dDay,
                                     int uHour, int dHour) {
        W8InfoDB rec = new W8InfoDB(RuntimeEnvironment.getApplication());
        rec.DelMain3();
        rec.AddEightMas(1, "2000-01-01", "00:00", "", "", "", "", "", "", "", "",
                uYear, dYear, uMonth, dMonth, uDay, dDay, uHour, dHour);
        assertTrue(rec.Gen8Basic().startsWith("T "));
        assertTrue(rec.Gen8Basic2().startsWith("T insert"));
        W8BasicDesc d = rec.Gen8Desc1();
        return new String[] {d.getline1(), d.getline2(), d.getline3(), d.getline4(), d.getline5(),
                d.getline6(), d.getline7(), d.getline8()};
    }

    @Test
    public void defaultChartIsDescribed() {
        // 丁丑 丙午 甲辰 甲子
        String[] lines = describe(4, 2, 3, 7, 1, 5, 1, 1);
        assertTrue(lines[0], lines[0].startsWith("甲木 日元,身強,"));
        assertTrue(lines[0], lines[0].contains("陽命"));
        assertEquals(" 天干無合. 年干通根.", lines[1]);
        assertEquals("其十神為( 傷官, 食神, 比肩 )", lines[2]);
        assertEquals(" 無方又無局.", lines[3]);
        assertTrue(lines[5], lines[5].contains("四馬地: 0,") && lines[5].contains("四專地: 2,")
                && lines[5].contains("四墓地: 2."));
        assertEquals(" 本命有 0 金,1 木,0水,2火,0土.", lines[6]);
        assertTrue(lines[7], lines[7].startsWith(" 有 1 貴人. 無祿位."));
    }

    @Test
    public void stemCombinationsTransformOnlyWithTheirElementPresent() {
        // 甲 己 combine into earth, and 己 is earth
        String line2 = describe(1, 1, 6, 3, 3, 5, 4, 7)[1];
        assertTrue(line2, line2.contains("天干(有/無)合.") && line2.contains("天干有合化."));
        // 丁 壬 combine into wood, and no stem is wood
        line2 = describe(4, 1, 9, 3, 7, 5, 8, 7)[1];
        assertTrue(line2, line2.contains("天干(有/無)合."));
        assertFalse(line2, line2.contains("合化"));
    }

    @Test
    public void branchesFormAFrame() {
        // 申 子 辰 with 午
        assertEquals(" 地支成水局. ", describe(1, 9, 3, 1, 5, 5, 4, 7)[3]);
    }

    @Test
    public void dayStemWithoutSupportIsWeak() {
        // day 甲 on 申, month 辛 on 酉, year 庚, hour 戊: no peer, no seal, no root
        assertTrue(describe(7, 7, 8, 10, 1, 9, 5, 11)[0].startsWith("甲木 日元,身弱"));
    }
}

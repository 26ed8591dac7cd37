/*
 * Holds the rules for reading dates in OCR input. These cover an accepted date range kept as text,
 * the field order, the accepted separators, the year format with two Japanese calendar windows,
 * English month names, and the jo/chu/ge limits. The nested classes are inner classes, and each is
 * reached through a final field of its OcrDateInput instance. setDefault cascades into every
 * nested section.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrDateInput {
    public class Separator{
        public boolean slash;
        public boolean period;
        public boolean hyphen;
        public boolean space;
        public boolean no_separator;
        public boolean nen_getsu;

        /**
         * Accepts all six separator styles by default.
         */
        public void setDefault() {
            slash = true;
            period = true;
            hyphen = true;
            space = true;
            no_separator =true;
            nen_getsu = true;
        }
    }

    public class Year{
        public Ocr.YearFormat format;
        public Ocr.YearJPN_Calendar treatYYasJPNCalendar;

        /**
         * All three ints are 0 until the enclosing Year's setDefault assigns them.
         */
        public class JPNCalendar {
            public int startYear;
            public int rangeFrom;
            public int rangeTo;
        }
        public final JPNCalendar jpnCalendar1 = new JPNCalendar();
        public final JPNCalendar jpnCalendar2 = new JPNCalendar();

        /**
         * A private constructor, so only OcrDateInput can create a Year, which it does once
         * through its final field.
         */
        private Year() {}

        /**
         * Sets the first calendar window to start year 1989 with range 27 to 30, and the second to
         * start year 2019 with range 1 to 5. Both nested calendars are refilled in place.
         */
        public void setDefault() {
            format = Ocr.YearFormat.YYYY_OR_YY;
            treatYYasJPNCalendar = Ocr.YearJPN_Calendar.DISABLE;
            jpnCalendar1.rangeFrom = 27;
            jpnCalendar1.rangeTo = 30;
            jpnCalendar1.startYear = 1989;
            jpnCalendar2.rangeFrom = 1;
            jpnCalendar2.rangeTo = 5;
            jpnCalendar2.startYear = 2019;
        }
    }

    public class Month{
        public Ocr.MonthInEnglish monthInEnglish;

        public void setDefault() {
            monthInEnglish = Ocr.MonthInEnglish.CAPITAL_AND_SMALL;
        }
    }

    public class Date{
        public Ocr.DateFormat format;

        public class Jochuge{
            public boolean enable;
            public int jo_date;
            public int chu_date;
            public int ge_date;

            /**
             * The three limits default to 10, 20 and 31 in rising order, and the feature starts
             * disabled.
             */
            public void setDefault() {
                enable = false;
                jo_date = 10;
                chu_date = 20;
                ge_date = 31;
            }
        }
        public final Jochuge jochuge = new Jochuge();

        /**
         * A private constructor, so a Date exists only as the final field of its OcrDateInput.
         */
        private Date() {}

        public void setDefault() {
            format = Ocr.DateFormat.DATE_ON_OFF;
            jochuge.setDefault();
        }
    }

    /**
     * Both bounds are plain strings in yyyy/MM/dd form, as setDefault writes them. Nothing in this
     * class parses them or checks that dateFrom comes before dateTo.
     */
    public String dateFrom;
    public String dateTo;
    public Ocr.YearMonthDateInputOrder yearMonthDateOrder;
    public final Separator separator = new Separator();
    public Ocr.OneDigitMonthDate one_digit_month_date;
    public final Year year = new Year();
    public final Month month = new Month();
    public final Date date = new Date();

    /**
     * Assigns the scalar fields and resets the four nested sections in place. Until this runs, the
     * enum and String fields are null.
     */
    public void setDefault() {
        dateFrom = "2017/01/01";
        dateTo = "2029/12/31";
        yearMonthDateOrder = Ocr.YearMonthDateInputOrder.YEAR_MONTH_DATE;
        separator.setDefault();
        one_digit_month_date = Ocr.OneDigitMonthDate.ENABLE;
        year.setDefault();
        month.setDefault();
        date.setDefault();
    }
}

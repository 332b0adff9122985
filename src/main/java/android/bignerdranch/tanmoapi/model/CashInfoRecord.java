/*
 * Request with a cash amount, an account card and a name; the reply's data has no fields.
 */
package android.bignerdranch.tanmoapi.model;

public class CashInfoRecord {
    public class res {
        public int status;
        public String message;
        public resData data;
    }
    public class resData {}

    public double cashMoney;
    public String cashAlipayCard;
    public String cashName;
}

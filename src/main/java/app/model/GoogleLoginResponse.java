/*
 * Public fields only; the nested Customer holds the customer's id, name and email as plain texts.
 */
package app.model;

/**
 * Answer of customer/loginGoogle: the customer stored for the Google id.
 */
public class GoogleLoginResponse {
    public String status;
    public String message;
    public Customer data;

    public static class Customer {
        public String customerId;
        public String customerName;
        public String customerEmail;
    }
}

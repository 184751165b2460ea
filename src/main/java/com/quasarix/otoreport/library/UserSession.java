/*
 * Holds one member's identity, token, agent code, name, level, balance and commission as immutable
 * texts. It masks the balance when the member has hidden it.
 */
package com.quasarix.otoreport.library;

/**
 * The signed-in member as stored in the user table. The empty session has every text "".
 */
public class UserSession {
    private final String userId;
    private final String token;
    private final String agentCode;
    private final String name;
    private final String level;
    private final String balance;
    private final String commission;
    /**
     * When true, getBalance hides the real value, but isBalanceToggleable still reads it.
     */
    private final boolean balanceHidden;

    public UserSession() {
        // Empty session: every text is "" and the balance is shown, so isBalanceToggleable returns
        // false.
        this("", "", "", "", "", "", "", false);
    }

    public UserSession(String userId, String token, String agentCode, String name, String level,
            String balance, String commission, boolean balanceHidden) {
        this.userId = userId;
        this.token = token;
        this.agentCode = agentCode;
        this.name = name;
        this.level = level;
        this.balance = balance;
        this.commission = commission;
        this.balanceHidden = balanceHidden;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    /**
     * "******" while the member has hidden the balance.
     */
    public String getBalance() {
        return balanceHidden ? "******" : balance;
    }

    public String getCommission() {
        return commission;
    }

    public boolean isBalanceToggleable() {
        // Checks the raw balance, not the masked one, so a hidden non-empty balance can still be
        // toggled back.
        return !balance.isEmpty();
    }
}

/*
 * Plain data holder for a user profile with running earnings and order totals. Each value has one
 * private field and a matching getter and setter, and nothing is computed or converted. Counters
 * and flags are primitive ints and read 0 when unset. Money and score values are boxed, so they
 * read null when unset and must be checked before unboxing. No constructor is declared, so only
 * the implicit no-argument one exists.
 */
package com.torledor.shunlurider.entity.onway.vo;

public class AUserResult {

    private String account;
    private int accountType;
    private String appAuthorities;
    private String auditIdea;
    private int auditStatus;
    private int auditType;
    private String authentication;
    private String avatar;
    /**
     * Typed as Number, so it keeps whichever subclass was stored. Callers read it through
     * doubleValue or a similar method, and it may be null.
     */
    private Number balance;
    private int gender;
    private String greet;
    private int id;
    private String im;
    /**
     * isBindPhone, isEnable, isPassword and isSubmit are ints rather than booleans. No mapping of
     * their values is defined here, so any int is stored as given.
     */
    private int isBindPhone;
    private int isEnable;
    private int isPassword;
    private int isSubmit;
    private String level;
    private String minOpenId;
    private String nickName;
    private String openId;
    /**
     * riderStatus, riderType, type, accountType, auditStatus and auditType are bare int codes with
     * no constants or checks in this class.
     */
    private int riderStatus;
    private int riderType;
    private int type;
    private String wxOpenId;
    /**
     * Boxed Double, so assigning it to a primitive double throws NullPointerException when it was
     * never set.
     */
    private Double todayEarning; // 今日收益
    /**
     * Primitive int, so an unset count reads 0, the same as a real zero.
     */
    private int todayIndent; // 今日订单
    private Double totalEarning; //总收益
    private int totalIndent; // 总订单
    /**
     * Boxed and unbounded; no range for the score is enforced here.
     */
    private Double commentScore; // 评星
    /**
     * Stored and returned with no scaling, so this class does not fix whether it is a fraction or
     * a percentage.
     */
    private Double highPraiseRate;
    /**
     * birthday is text and age is a separate int. Neither is derived from the other here, so they
     * can disagree if only one is set.
     */
    private String birthday;
    private int age;
    private String jobNum;
    /**
     * serviceTel and platformServiceTel are independent strings; neither falls back to the other
     * when null.
     */
    private String serviceTel;
    private String hotWord;
    private String platformServiceTel;

    public String getPlatformServiceTel() {
        return platformServiceTel;
    }

    public void setPlatformServiceTel(String platformServiceTel) {
        this.platformServiceTel = platformServiceTel;
    }

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    /**
     * Returns the stored box as it is, which may be null.
     */
    public Double getTodayEarning() {
        return todayEarning;
    }

    /**
     * Returns the same object that was passed to setBalance, with no conversion.
     */
    public Number getBalance() {
        return balance;
    }

    public void setBalance(Number balance) {
        this.balance = balance;
    }

    public void setTodayEarning(Double todayEarning) {
        this.todayEarning = todayEarning;
    }

    public int getTodayIndent() {
        return todayIndent;
    }

    public void setTodayIndent(int todayIndent) {
        this.todayIndent = todayIndent;
    }

    public Double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(Double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public int getTotalIndent() {
        return totalIndent;
    }

    public void setTotalIndent(int totalIndent) {
        this.totalIndent = totalIndent;
    }

    public Double getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(Double commentScore) {
        this.commentScore = commentScore;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * No rounding or scaling is applied on the way out.
     */
    public Double getHighPraiseRate() {
        return highPraiseRate;
    }

    public void setHighPraiseRate(Double highPraiseRate) {
        this.highPraiseRate = highPraiseRate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAppAuthorities(String appAuthorities) {
        this.appAuthorities = appAuthorities;
    }

    public String getAppAuthorities() {
        return appAuthorities;
    }

    public void setAuditIdea(String auditIdea) {
        this.auditIdea = auditIdea;
    }

    public String getAuditIdea() {
        return auditIdea;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setGreet(String greet) {
        this.greet = greet;
    }

    public String getGreet() {
        return greet;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getIm() {
        return im;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setMinOpenId(String minOpenId) {
        this.minOpenId = minOpenId;
    }

    public String getMinOpenId() {
        return minOpenId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setRiderStatus(int riderStatus) {
        this.riderStatus = riderStatus;
    }

    public int getRiderStatus() {
        return riderStatus;
    }

    public void setRiderType(int riderType) {
        this.riderType = riderType;
    }

    public int getRiderType() {
        return riderType;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }
}

// Stand-in stock service (stubs/): the kingdom.kifp.* methods of the common URL and their in-memory state.
package stockservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Answers kingdom.kifp.* requests from in-memory state: call strips the method prefix, checks name
 * and password for methods in AUTH, dispatches to one handler and turns a Refused thrown by need
 * or order into a CustomMsg reply. Products are deep copies of the seed whose leftamount
 * createOrder lowers and cancel restores; each user keeps orders, holdings and capital rows,
 * newest first. Orders and transfers need an opened account, while pay and withdrawal also need
 * the trade password and enough balance; pay marks the order paid and adds a holding. Handlers run
 * under the synchronized call and share seq for ids and serials.
 */
class Kifp {

    /** Methods whose payload carries the user's name and password. */
    private static final Set<String> AUTH = new HashSet<>(Arrays.asList("get_accountinfo", "get_kifp_order_content",
            "set_login_password", "set_trade_password", "api_get_bondhold_new", "get_capitalinfo", "add_creatorder",
            "add_open_acct24hours", "get_ua_acct_deposit", "get_ua_acct_deposit_all_info", "add_amount_trasnfer_new",
            "set_confirm_pay_order", "up_cancelOrder", "api_apply_right_audit"));
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static class User {
        String custid, username, phone, password, invitor, customerno, capitalaccount, tradePassword;
        String realName, certNo, bankcode, bankname, bankaccount;
        BigDecimal balance = BigDecimal.ZERO;
        JsonObject risk;
        boolean rightApplied;
        List<JsonObject> orders = new ArrayList<>(), holdings = new ArrayList<>(), capital = new ArrayList<>();
    }

    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private final JsonObject seed;
    private final LocalDateTime started = LocalDateTime.now();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> bankSmsCodes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    Kifp(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            products.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        }
    }

    synchronized JsonObject call(JsonObject request) {
        JsonObject p = request.getAsJsonObject("payload");
        String method = str(p, "method").replace("kingdom.kifp.", "");
        JsonObject in = p.has("inputParams") ? p.getAsJsonObject("inputParams") : new JsonObject();
        User u = null;
        if (AUTH.contains(method)) {
            u = find(str(p, "name"));
            if (u == null || !u.password.equals(str(p, "password"))) {
                return reply("Unauthority", "登录已失效，请重新登录", null);
            }
        }
        try {
            switch (method) {
                case "get_phone_code": return phoneCode(in);
                case "cust_register": return register(in);
                case "get_cust_login": return login(in);
                case "get_accountinfo": return accountInfo(u);
                case "get_product_detail": return productList(in);
                case "get_nice_product": return niceProducts();
                case "get_detail_borrow": return productDetail(in);
                case "set_login_password": return setLoginPassword(u, in);
                case "set_login_password_by_moblie": return setLoginPassword(find(str(in, "loginname")), in);
                case "set_trade_password": return setTradePassword(u, in);
                case "get_risk_estimate": return riskEstimate(in);
                case "get_risk_info": return riskInfo(in);
                case "api_apply_right_audit": return applyRight(u);
                case "get_bank_config": return ok("", seed.getAsJsonArray("banks").deepCopy());
                case "get_sfcg_phone_code": return bankSmsCode(in);
                case "add_open_acct24hours": return openAccount(u, in);
                case "get_ua_acct_deposit": return card(u, false);
                case "get_ua_acct_deposit_all_info": return card(u, true);
                case "add_amount_trasnfer_new": return transfer(u, in);
                case "add_creatorder": return createOrder(u, in);
                case "get_kifp_order_content": return orders(u, in);
                case "set_confirm_pay_order": return pay(u, in);
                case "up_cancelOrder": return cancel(u, in);
                case "api_get_bondhold_new": return holdings(u, in);
                case "get_capitalinfo": return ok("", page(u.capital, num(in, "page"), num(in, "pageSize")));
                default: return reply("CustomMsg", "不支持的方法：" + method, null);
            }
        } catch (Refused r) {
            return reply("CustomMsg", r.getMessage(), null);
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject phoneCode(JsonObject in) {
        String mobile = str(in, "mobile");
        need(!mobile.isEmpty(), "请输入手机号");
        JsonObject item = new JsonObject();
        item.addProperty("phoneNum", mobile);
        item.addProperty("validataCode", smsCode(mobile));
        return ok("验证码已发送", list(item));
    }

    private JsonObject register(JsonObject in) {
        String name = str(in, "name"), phone = str(in, "mobiletelno"), password = str(in, "password");
        need(!name.isEmpty(), "请输入用户名");
        need(!phone.isEmpty(), "请输入手机号");
        need(!password.isEmpty(), "请输入登录密码");
        need(find(name) == null, "该用户名已被注册");
        need(find(phone) == null, "该手机号已被注册");
        User u = new User();
        u.custid = String.valueOf(++seq);
        u.username = name;
        u.phone = phone;
        u.password = password;
        u.invitor = str(in, "invitorid");
        users.add(u);
        JsonObject item = new JsonObject();
        item.addProperty("username", u.username);
        item.addProperty("custid", u.custid);
        return ok("注册成功", list(item));
    }

    private JsonObject login(JsonObject in) {
        User u = find(str(in, "name"));
        need(u != null, "用户不存在");
        need(u.password.equals(str(in, "password")), "登录密码错误");
        JsonObject item = new JsonObject();
        item.addProperty("customerno", u.customerno == null ? "-1" : u.customerno);
        item.addProperty("custid", u.custid);
        return ok("登录成功", list(item));
    }

    private JsonObject accountInfo(User u) {
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject h : u.holdings) {
            held = held.add(new BigDecimal(str(h, "investamount")));
        }
        JsonObject item = new JsonObject();
        item.addProperty("custid", u.custid);
        item.addProperty("customerno", u.customerno == null ? "-1" : u.customerno);
        item.addProperty("capitalaccount", u.capitalaccount);
        item.addProperty("phone", u.phone);
        item.addProperty("riskrate", u.risk == null ? "" : str(u.risk, "riskrate"));
        item.addProperty("ky", money(u.balance));
        item.addProperty("ktx", money(u.balance));
        item.addProperty("LASTBALANCE", money(u.balance));
        item.addProperty("zqtz", money(held));
        item.addProperty("zzc", money(u.balance.add(held)));
        item.addProperty("yssy", money(income(u, false)));
        item.addProperty("yslx", money(income(u, true)));
        return ok("账户信息已更新", list(item));
    }

    /** Interest earned so far (or yesterday) by the user's holdings, day by day at the product's annual rate. */
    private BigDecimal income(User u, boolean yesterday) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject h : u.holdings) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(str(h, "investtime").substring(0, 8), DATE), LocalDate.now());
            BigDecimal daily = new BigDecimal(str(h, "investamount")).multiply(new BigDecimal(str(h, "annualrate")))
                    .divide(new BigDecimal(36500), 10, RoundingMode.HALF_UP);
            sum = sum.add(daily.multiply(BigDecimal.valueOf(yesterday ? Math.min(days, 1) : days)));
        }
        return sum;
    }

    private JsonObject setLoginPassword(User u, JsonObject in) {
        need(u != null, "用户不存在");
        String password = str(in, "npassword");
        need(!password.isEmpty(), "请输入新密码");
        u.password = password;
        return ok("登录密码修改成功", null);
    }

    private JsonObject setTradePassword(User u, JsonObject in) {
        need(u.customerno != null, "请先开户");
        String password = str(in, "npassword");
        need(!password.isEmpty(), "请输入交易密码");
        u.tradePassword = password;
        return ok("交易密码设置成功", null);
    }

    private JsonObject riskEstimate(JsonObject in) {
        int point = 0;
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            JsonElement v = in.get("questionnaire" + i);
            int a = v == null || v.isJsonNull() ? 0 : v.getAsInt();
            need(a >= 1 && a <= 4, "请完成全部题目");
            point += a * 5;
            answer.append(i == 0 ? "" : ",").append(a);
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject item = new JsonObject();
        item.addProperty("answer", answer.toString());
        item.addProperty("paperno", "RISK01");
        item.addProperty("riskrate", point >= 80 ? "A" : point >= 60 ? "B" : "C");
        item.addProperty("transdate", now.format(DATE));
        item.addProperty("transtime", now.format(TIME));
        item.addProperty("customerno", str(in, "customerno"));
        item.addProperty("point", String.valueOf(point));
        User u = byCustomerno(str(in, "customerno"));
        if (u != null) {
            u.risk = item;
        }
        return ok("评测完成", list(item));
    }

    private JsonObject riskInfo(JsonObject in) {
        User u = byCustomerno(str(in, "customerno"));
        return ok("", u == null || u.risk == null ? new JsonArray() : list(u.risk));
    }

    private JsonObject applyRight(User u) {
        need(u.risk != null && Integer.parseInt(str(u.risk, "point")) >= 80, "风险评测未达到80分，不能申请");
        u.rightApplied = true;
        return ok("申请已提交", null);
    }

    // ---------------------------------------------------------------- account and card

    private JsonObject bankSmsCode(JsonObject in) {
        String account = str(in, "bankaccount");
        need(!account.isEmpty(), "请输入银行卡号");
        String code = smsCode(account);
        bankSmsCodes.put(account, code);
        JsonObject item = new JsonObject();
        item.addProperty("cljg", "0");
        item.addProperty("clxx", "短信已发送");
        item.addProperty("validataCode", code);
        return ok("银行短信验证码已发送：" + code, list(item));
    }

    /** The bank's own check: 江苏银行 an SMS code (get_sfcg_phone_code), 中国银行 the phone-bank password. */
    private void bankCheck(String bankname, String account, JsonObject in) {
        if (bankname.equals("江苏银行")) {
            need(str(in, "verificode").equals(bankSmsCodes.get(account)), "银行短信验证码不正确");
            bankSmsCodes.remove(account);
        } else if (bankname.equals("中国银行")) {
            need(!str(in, "bankpwd").isEmpty(), "请输入电话银行密码");
        }
    }

    private JsonObject openAccount(User u, JsonObject in) {
        need(u.customerno == null, "您已开户");
        String name = str(in, "certificatename"), cert = str(in, "certificateno"), account = str(in, "bankaccount");
        need(!name.isEmpty(), "请输入真实姓名");
        need(!cert.isEmpty(), "请输入身份证号");
        need(account.length() >= 8, "请输入正确的银行卡号");
        JsonObject bank = null;
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (str(e.getAsJsonObject(), "bankcode").equals(str(in, "bankcode"))) {
                bank = e.getAsJsonObject();
            }
        }
        need(bank != null && str(bank, "businesscode").equals("10000") && !str(bank, "bankname").equals("平安银行"),
                "暂不支持该银行");
        bankCheck(str(bank, "bankname"), account, in);
        u.customerno = String.valueOf(800000000 + ++seq);
        u.capitalaccount = String.valueOf(600000000 + seq);
        u.realName = name;
        u.certNo = cert;
        u.bankcode = str(bank, "bankcode");
        u.bankname = str(bank, "bankname");
        u.bankaccount = account;
        LocalDateTime now = LocalDateTime.now();
        JsonObject item = new JsonObject();
        item.addProperty("customerno", u.customerno);
        item.addProperty("custid", u.custid);
        item.addProperty("capitalaccount", u.capitalaccount);
        item.addProperty("taaccountid", "TA" + u.customerno);
        item.addProperty("date", now.format(DATE));
        item.addProperty("time", now.format(TIME));
        return ok("开户成功", list(item));
    }

    private JsonObject card(User u, boolean all) {
        if (u.customerno == null) {
            return ok("未绑定银行卡", new JsonArray());
        }
        JsonObject item = new JsonObject();
        item.addProperty("bankname", u.bankname);
        item.addProperty("bankaccount", u.bankaccount);
        item.addProperty("bankcode", u.bankcode);
        item.addProperty("channelno", u.bankcode + "06");
        if (all) {
            item.addProperty("customerno", u.customerno);
            item.addProperty("capitalaccount", u.capitalaccount);
            item.addProperty("depositacctname", u.realName);
            item.addProperty("certificateno", u.certNo);
            item.addProperty("certificatetype", "0");
            item.addProperty("openbankname", u.bankname);
            item.addProperty("signstatus", "1");
            item.addProperty("banklogo", "");
        }
        return ok("", list(item));
    }

    private JsonObject transfer(User u, JsonObject in) {
        need(u.customerno != null, "请先开户");
        BigDecimal amount = amount(str(in, "occurbalance"));
        BigDecimal before = u.balance;
        String what;
        if (str(in, "transfertype").equals("1")) {
            need(str(in, "bankaccount").equals(u.bankaccount), "银行卡信息不符");
            bankCheck(u.bankname, u.bankaccount, in);
            u.balance = before.add(amount);
            what = "充值";
        } else {
            need(u.tradePassword != null, "请先设置交易密码");
            need(u.tradePassword.equals(str(in, "capitalpwd")), "交易密码错误");
            need(amount.compareTo(before) <= 0, "可用余额不足");
            u.balance = before.subtract(amount);
            what = "提现";
        }
        JsonObject change = capital(u, what, amount, before);
        JsonObject item = new JsonObject();
        item.addProperty("appsheetserialno", str(change, "taserialno"));
        item.addProperty("lastamount", money(before));
        item.addProperty("afteramount", money(u.balance));
        return ok(what + "成功", list(item));
    }

    private JsonObject capital(User u, String specification, BigDecimal amount, BigDecimal before) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject c = new JsonObject();
        c.addProperty("taserialno", "LS" + now.format(DATE) + (++seq));
        c.addProperty("customerno", u.customerno);
        c.addProperty("capitalaccount", u.capitalaccount);
        c.addProperty("specification", specification);
        c.addProperty("confirmedamount", money(amount));
        c.addProperty("originalamount", money(amount));
        c.addProperty("lastamount", money(before));
        c.addProperty("afteramount", money(u.balance));
        c.addProperty("availableamount", money(u.balance));
        c.addProperty("fetchamount", money(u.balance));
        c.addProperty("transactiondate", now.format(DATE));
        c.addProperty("transactiontime", now.format(TIME));
        u.capital.add(0, c);
        return c;
    }

    // ---------------------------------------------------------------- products

    /** A product as the lists and the detail show it; its state fields follow allowtime and the amount left. */
    private JsonObject product(JsonObject p, boolean detail) {
        JsonObject o = p.deepCopy();
        o.remove("opensInDays");
        String opens = started.toLocalDate().plusDays(p.get("opensInDays").getAsLong()).atTime(10, 0).format(STAMP);
        BigDecimal borrow = new BigDecimal(str(p, "borrowamount")), left = new BigDecimal(str(p, "leftamount"));
        boolean soldOut = left.signum() <= 0;
        boolean month = str(p, "deadlineunit").equals("M");
        o.addProperty("allowinvesttime", opens);
        o.addProperty("year", opens.substring(0, 4));
        o.addProperty("month", opens.substring(4, 6));
        o.addProperty("day", opens.substring(6, 8));
        o.addProperty("hour", opens.substring(8, 10));
        o.addProperty("minu", opens.substring(10, 12));
        o.addProperty("publishtime", opens);
        o.addProperty("leftamount", money(left));
        o.addProperty("borrowamount", money(borrow));
        o.addProperty("hasinvestamount", money(borrow.subtract(left)));
        o.addProperty("leftamountBL", left.multiply(new BigDecimal(100)).divide(borrow, 2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("leftamountstatus", soldOut ? "1" : "0");
        o.addProperty("finishstatus", soldOut ? "1-finish" : "0-unfinish");
        o.addProperty("status", soldOut ? "6" : "3");
        o.addProperty("deadlineVal", str(p, "deadline") + (month ? "个月" : "天"));
        o.addProperty("isbuyback", "0");
        o.addProperty("isdebt", "0");
        o.addProperty("israise", soldOut ? "0" : "1");
        if (detail) {
            JsonObject categories = seed.getAsJsonObject("categories");
            o.addProperty("detail", str(categories, str(p, "prod_cat_id")) + "<p>" + str(p, "name") + "：预期年化收益率"
                    + str(p, "annualrate") + "%，期限" + str(o, "deadlineVal") + "，" + str(p, "mintenderedsum") + "元起购，"
                    + str(p, "paymentmode") + "。</p>");
            o.addProperty("businessdetail", String.format(str(seed, "company"), str(p, "orgname")));
            o.addProperty("buyagreement", str(seed, "agreement"));
        }
        return o;
    }

    private JsonObject productList(JsonObject in) {
        String category = str(in, "prod_cat_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (category.isEmpty() || category.equals(str(p, "prod_cat_id"))) {
                all.add(product(p, false));
            }
        }
        JsonArray items = page(all, num(in, "page"), num(in, "pageSize"));
        // past the last page the app expects no payload
        return items.size() == 0 ? reply("Successful", "", null) : ok("", items);
    }

    private JsonObject niceProducts() {
        JsonArray items = new JsonArray();
        for (JsonObject p : products.values()) {
            if (str(p, "is_nice_product").equals("1")) {
                items.add(product(p, false));
            }
        }
        return ok("", items);
    }

    private JsonObject productDetail(JsonObject in) {
        JsonObject p = products.get(str(in, "product_id"));
        need(p != null, "产品不存在");
        return ok("", list(product(p, true)));
    }

    // ---------------------------------------------------------------- orders and holdings

    private JsonObject createOrder(User u, JsonObject in) {
        need(u.customerno != null, "请先开户");
        JsonObject p = products.get(str(in, "projectid"));
        need(p != null, "产品不存在");
        BigDecimal left = new BigDecimal(str(p, "leftamount"));
        need(str(p, "allowtime").equals("0") && left.signum() > 0, "该产品当前不可认购");
        BigDecimal amount = amount(str(in, "applicationamount"));
        need(amount.compareTo(new BigDecimal(str(p, "mintenderedsum"))) >= 0, "认购金额不能低于" + str(p, "mintenderedsum") + "元");
        need(amount.compareTo(left) <= 0, "剩余可投金额不足");
        p.addProperty("leftamount", left.subtract(amount).toPlainString());
        boolean month = str(p, "deadlineunit").equals("M");
        BigDecimal interest = amount.multiply(new BigDecimal(str(p, "annualrate"))).multiply(new BigDecimal(str(p, "deadline")))
                .divide(new BigDecimal(month ? 1200 : 36500), 2, RoundingMode.HALF_UP);
        LocalDateTime now = LocalDateTime.now();
        String orderno = "DD" + now.format(DATE) + (++seq);
        JsonObject o = new JsonObject();
        o.addProperty("orderno", orderno);
        o.addProperty("sbbh", orderno);
        o.addProperty("cpdm", str(p, "id"));
        o.addProperty("cpbm", str(p, "prod_cat_id"));
        o.addProperty("typeid", str(p, "prod_cat_id"));
        o.addProperty("borrowtitle", str(p, "name"));
        o.addProperty("smrjg", money(amount));
        o.addProperty("investamount", money(amount));
        o.addProperty("smrsl", "1");
        o.addProperty("interest", money(interest));
        o.addProperty("paymethod", "0");
        o.addProperty("status", "0");
        o.addProperty("dealtype", str(in, "dealtype"));
        o.addProperty("collectiontypes", str(in, "collectiontypes"));
        o.addProperty("khlm", u.customerno);
        o.addProperty("khmc", u.realName);
        o.addProperty("sbrq", now.format(DATE));
        o.addProperty("sbsj", now.format(TIME));
        u.orders.add(0, o);
        JsonObject item = new JsonObject();
        item.addProperty("orderno", orderno);
        return ok("下单成功，请在订单有效期内完成支付", list(item));
    }

    private JsonObject order(User u, String orderno) {
        for (JsonObject o : u.orders) {
            if (str(o, "orderno").equals(orderno)) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    private JsonObject orders(User u, JsonObject in) {
        if (!str(in, "sbbh").isEmpty()) {
            return ok("", list(order(u, str(in, "sbbh"))));
        }
        String paymethod = str(in, "paymethod");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : u.orders) {
            if (paymethod.isEmpty() || paymethod.equals(str(o, "paymethod"))) {
                items.add(o);
            }
        }
        return ok("", page(items, num(in, "pageNumber"), num(in, "pageSize")));
    }

    private JsonObject pay(User u, JsonObject in) {
        JsonObject o = order(u, str(in, "orderno"));
        need(str(o, "paymethod").equals("0"), "该订单已支付或已取消");
        need(u.tradePassword != null, "请先设置交易密码");
        need(u.tradePassword.equals(str(in, "password")), "交易密码错误");
        BigDecimal amount = new BigDecimal(str(o, "smrjg")), before = u.balance;
        need(amount.compareTo(before) <= 0, "余额不足");
        u.balance = before.subtract(amount);
        JsonObject change = capital(u, "认购" + str(o, "borrowtitle"), amount, before);
        o.addProperty("paymethod", "2");
        o.addProperty("status", "2");
        o.addProperty("paymoney", money(amount));
        o.addProperty("zjlsh", str(change, "taserialno"));
        JsonObject p = products.get(str(o, "cpdm"));
        JsonObject h = new JsonObject();
        h.addProperty("borrowid", str(p, "id"));
        h.addProperty("borrowtitle", str(p, "name"));
        h.addProperty("annualrate", str(p, "annualrate"));
        h.addProperty("deadline", str(p, "deadline"));
        h.addProperty("deadlineunit", str(p, "deadlineunit"));
        h.addProperty("creditstatus", str(p, "creditstatus"));
        h.addProperty("paymentmode", str(p, "paymentmode"));
        h.addProperty("investamount", money(amount));
        h.addProperty("realamount", money(amount));
        h.addProperty("investtime", LocalDateTime.now().format(STAMP));
        h.addProperty("appsheetserialno", str(o, "orderno"));
        h.addProperty("investor", u.realName);
        u.holdings.add(0, h);
        return ok("支付成功", null);
    }

    private JsonObject cancel(User u, JsonObject in) {
        JsonObject o = order(u, str(in, "orderno"));
        need(str(o, "paymethod").equals("0"), "只能取消未支付的订单");
        o.addProperty("paymethod", "3");
        o.addProperty("status", "3");
        JsonObject p = products.get(str(o, "cpdm"));
        p.addProperty("leftamount", new BigDecimal(str(p, "leftamount")).add(new BigDecimal(str(o, "smrjg"))).toPlainString());
        return ok("订单已取消", null);
    }

    private JsonObject holdings(User u, JsonObject in) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject h : u.holdings) {
            total = total.add(new BigDecimal(str(h, "investamount")));
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject h : u.holdings) {
            JsonObject o = h.deepCopy();
            // 募集中 while the product still raises, then 锁定期
            boolean raising = new BigDecimal(str(products.get(str(h, "borrowid")), "leftamount")).signum() > 0;
            o.addProperty("checktag", raising ? "1" : "6");
            o.addProperty("statusname", raising ? "募集中" : "锁定期");
            o.addProperty("bondtotal", money(total));
            all.add(o);
        }
        return ok("", page(all, num(in, "pageNumber"), num(in, "pageSize")));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject reply(String state, String message, JsonObject payload) {
        JsonObject r = new JsonObject();
        r.addProperty("state", state);
        r.addProperty("message", message);
        if (payload != null) {
            r.add("payload", payload);
        }
        return r;
    }

    private static JsonObject ok(String msg, JsonArray items) {
        JsonObject payload = new JsonObject();
        payload.addProperty("msg", msg);
        if (items != null) {
            payload.add("items", items);
        }
        return reply("Successful", "", payload);
    }

    private static void need(boolean ok, String message) {
        if (!ok) {
            throw new Refused(message);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject in, String key) {
        String s = str(in, key);
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            need(a.signum() > 0, "请输入正确的金额");
            return a;
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的金额");
        }
    }

    private static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray list(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item.deepCopy());
        return a;
    }

    /** Page (from 1) of a list, each row numbered; a missing page or size means all. */
    private static JsonArray page(List<JsonObject> all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : Math.max(all.size(), 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = all.get(i).deepCopy();
            o.addProperty("rownum", String.valueOf(i + 1));
            o.addProperty("ROWNUM_", String.valueOf(i + 1));
            o.addProperty("ROWSCOUNT", String.valueOf(all.size()));
            items.add(o);
        }
        return items;
    }

    /** A new code, "sent" by printing it as the SMS gateway would deliver it. */
    private String smsCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        System.out.println("SMS to " + to + ": " + code);
        return code;
    }

    private User find(String name) {
        for (User u : users) {
            if (!name.isEmpty() && (name.equals(u.username) || name.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    private User byCustomerno(String customerno) {
        for (User u : users) {
            if (customerno.equals(u.customerno)) {
                return u;
            }
        }
        return null;
    }
}

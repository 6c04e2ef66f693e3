/*
 * Stand-in for the app's account and VIP backend, which can't be had here: a small working server
 * on the loopback address of BuildConfig.BASE_URL (the Maven property base.url). It takes the JSON
 * bodies the app's request entities become and answers the envelope HttpParseHelper reads:
 * {"success": true, "result": ...} or {"success": false, "errorMsg": "..."}. Data lives in memory
 * for the run. No payment provider reports here, so orders stay unpaid; only test code marks one
 * paid (markPaid). Run alone: see the README.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.nornelin.shouzhangsucaizhi.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String WECHAT_APP_ID = "wx00000000000001";
    private static final String WECHAT_PARTNER_ID = "1600000001";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final class Account {
        String id, mobile, token;
        long registerTime, vipUntil;
        final List<String> feedback = new ArrayList<>();
    }

    private static final class Product {
        final int id;
        final String name, amount;
        final int days;

        Product(int id, String name, String amount, int days) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.days = days;
        }
    }

    private static final class Order {
        String orderNo;
        Account account;
        Product product;
        boolean paid;
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int nextAccount = 10001;
    private int nextOrder = 1;
    private String lastOrderNo;

    private BackendServer(String baseUrl) throws IOException {
        random.nextBytes(signKey);
        for (Product p : new Product[]{
                new Product(24, "月度会员", "12.00", 31),
                new Product(25, "年度会员", "68.00", 365),
                new Product(26, "季度会员", "30.00", 92)}) {
            products.put(String.valueOf(p.id), p);
        }
        URI uri = URI.create(baseUrl);
        String path = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(path, exchange -> handle(exchange, exchange.getRequestURI().getPath().substring(path.length())));
        server.start();
    }

    /** Starts a server listening where baseUrl points. */
    public static BackendServer start(String baseUrl) throws IOException {
        return new BackendServer(baseUrl);
    }

    public static void main(String[] args) throws IOException {
        String baseUrl = args.length > 0 ? args[0] : BuildConfig.BASE_URL;
        start(baseUrl);
        System.out.println("[backend] listening on " + baseUrl);
    }

    /** The last code sent to a number, as its SMS inbox would show it. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** The feedback an account has sent. */
    public synchronized List<String> feedbackOf(String accountId) {
        Account account = accounts.get(accountId);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.feedback);
    }

    /** What a payment provider would report: the order is paid and its account becomes VIP. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        long from = Math.max(System.currentTimeMillis(), order.account.vipUntil);
        order.account.vipUntil = from + order.product.days * DAY_MILLIS;
    }

    /** The number of the latest order, for the test that pays it. */
    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    private void handle(HttpExchange exchange, String endpoint) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonElement result;
            synchronized (this) {
                result = answer(endpoint, request, exchange.getRequestHeaders().getFirst("scdyToken"));
            }
            answer.addProperty("success", true);
            answer.add("result", result);
        } catch (Refusal e) {
            answer.addProperty("success", false);
            answer.addProperty("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("success", false);
            answer.addProperty("errorMsg", "请求数据有误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonElement answer(String endpoint, JsonObject request, String token) {
        switch (endpoint) {
            case "scdy/account/sendVerifyCode": {
                String mobile = text(request, "mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new Refusal("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
                return new JsonPrimitive(true);
            }
            case "scdy/account/login":
                return login(text(request, "mobile"), text(request, "verifyCode"));
            case "scdy/account/getAccountInfo": {
                Account account = accounts.get(text(request, "accountId"));
                if (account == null || token == null || !token.equals(account.token)) {
                    throw new Refusal("登录已失效，请重新登录");
                }
                return accountInfo(account);
            }
            case "scdy/common/addFeedback": {
                Account account = knownAccount(request);
                String content = text(request, "content");
                if (content.isEmpty()) {
                    throw new Refusal("反馈内容不能为空");
                }
                account.feedback.add(content);
                System.out.println("[backend] feedback from " + account.id + " (" + text(request, "type") + "): " + content);
                return new JsonPrimitive(true);
            }
            case "scdy/product/payChannel": {
                JsonArray channels = new JsonArray();
                channels.add(channel("支付宝支付", "ALIPAY"));
                channels.add(channel("微信支付", "WECHAT_PAY"));
                return channels;
            }
            case "scdy/product/productList": {
                JsonArray list = new JsonArray();
                for (Product p : products.values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", p.id);
                    item.addProperty("productId", String.valueOf(p.id));
                    item.addProperty("name", p.name);
                    item.addProperty("amount", p.amount);
                    item.addProperty("days", p.days);
                    list.add(item);
                }
                return list;
            }
            case "scdy/order/create": {
                Account account = knownAccount(request);
                Product product = products.get(text(request, "productId"));
                if (product == null) {
                    throw new Refusal("产品不存在");
                }
                Order order = new Order();
                order.orderNo = "SC" + String.format("%08d", nextOrder++);
                lastOrderNo = order.orderNo;
                order.account = account;
                order.product = product;
                orders.put(order.orderNo, order);
                return new JsonPrimitive(order.orderNo);
            }
            case "scdy/order/submitOrder":
                return submit(knownOrder(request), text(request, "payChannel"));
            case "scdy/order/queryPayOrder": {
                JsonObject state = new JsonObject();
                state.addProperty("resultCode", knownOrder(request).paid ? "SUCCESS" : "NOTPAY");
                return state;
            }
            default:
                throw new Refusal("接口不存在");
        }
    }

    private JsonElement login(String mobile, String verifyCode) {
        String code = codes.get(mobile);
        if (code == null || !code.equals(verifyCode)) {
            throw new Refusal("验证码错误");
        }
        codes.remove(mobile);
        Account account = accountsByMobile.get(mobile);
        boolean isNew = account == null;
        if (isNew) {
            account = new Account();
            account.id = String.valueOf(nextAccount++);
            account.mobile = mobile;
            account.registerTime = System.currentTimeMillis();
            accounts.put(account.id, account);
            accountsByMobile.put(mobile, account);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject result = new JsonObject();
        result.addProperty("accountId", account.id);
        result.addProperty("isNew", String.valueOf(isNew));
        result.addProperty("syncStatus", "SYNCED");
        result.addProperty("token", account.token);
        return result;
    }

    private JsonObject accountInfo(Account account) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long remaining = Math.max(0, account.vipUntil - System.currentTimeMillis());
        boolean vip = remaining > 0;
        int days = (int) ((remaining + DAY_MILLIS - 1) / DAY_MILLIS);
        JsonObject info = new JsonObject();
        for (String empty : new String[]{"applyCancelTime", "autograph", "birthday", "email", "headImg", "realnameStatus", "sexual"}) {
            info.addProperty(empty, "");
        }
        info.addProperty("inviteCode", "I" + account.id);
        info.addProperty("mobile", account.mobile);
        info.addProperty("nickname", "用户" + account.mobile.substring(account.mobile.length() - 4));
        info.addProperty("registerTime", format.format(new Date(account.registerTime)));
        info.addProperty("remainTimeSeconds", remaining / 1000);
        info.addProperty("times", 0);
        info.addProperty("type", vip ? "VIP" : "NORMAL");
        info.addProperty("vipExpireDays", days);
        JsonArray groups = new JsonArray();
        if (vip) {
            String expire = format.format(new Date(account.vipUntil));
            info.addProperty("vipExpireTime", expire);
            JsonObject group = new JsonObject();
            group.addProperty("autoPay", "NO");
            group.addProperty("groupType", "DEFAULT");
            group.addProperty("times", 0);
            group.addProperty("vipExpireDays", days);
            group.addProperty("vipExpireTime", expire);
            group.addProperty("vipType", "TIME");
            groups.add(group);
        }
        info.add("vipGroupInfos", groups);
        info.addProperty("vipAccount", vip);
        return info;
    }

    private JsonElement submit(Order order, String channel) {
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("ALIPAY".equals(channel)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.orderNo);
            biz.addProperty("total_amount", order.product.amount);
            biz.addProperty("subject", order.product.name);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", ALIPAY_APP_ID);
            params.put("biz_content", biz.toString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            // Alipay signs app-pay order strings with RSA2 or RSA and a merchant private key. This
            // string carries an HMAC-SHA256 under a key made at random each run, so Alipay cannot
            // accept it.
            params.put("sign_type", "HMAC-SHA256");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("version", "1.0");
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            query.append("sign=").append(sign(query.substring(0, query.length() - 1)));
            return new JsonPrimitive(query.toString());
        }
        if ("WECHAT_PAY".equals(channel)) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", WECHAT_APP_ID);
            pay.addProperty("partnerid", WECHAT_PARTNER_ID);
            // A real prepayid comes from WeChat's own order API. This one is built from the
            // current time and the order number.
            pay.addProperty("prepayid", "wx" + timestamp + order.orderNo);
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("noncestr", nonce);
            pay.addProperty("timestamp", timestamp);
            // WeChat signs these fields as a sorted key=value string with the merchant's API key.
            // An HMAC over the bare values joined together would not pass WeChat's check.
            pay.addProperty("sign", sign(WECHAT_APP_ID + WECHAT_PARTNER_ID + order.orderNo + nonce + timestamp));
            return pay;
        }
        throw new Refusal("不支持的支付方式");
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject channel(String desc, String type) {
        JsonObject channel = new JsonObject();
        channel.addProperty("desc", desc);
        channel.addProperty("type", type);
        return channel;
    }

    private Account knownAccount(JsonObject request) {
        Account account = accounts.get(text(request, "accountId"));
        if (account == null) {
            throw new Refusal("账号不存在，请重新登录");
        }
        return account;
    }

    private Order knownOrder(JsonObject request) {
        Order order = orders.get(text(request, "orderNo"));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        return order;
    }
}

// Part of the replacement server (see AppServer): the payment requests — Letv's buy page (member month info,
// sales, products, unified order, pay status), the QR pay screens' order checks (JianGuo, JiMi, BesTV,
// PrisaZo), the Huawei order sync and Ali TV's cancel of a renewal. Orders are created unpaid and stay so:
// no cashier pays them here; only markPaid (test code) changes one.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import static server.AppServer.BAD_REQUEST;
import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.required;
import static server.AppServer.str;

public class PayRoutes {
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderNo = new AtomicLong(System.currentTimeMillis() % 1000000);
    private AppServer s;

    void register(AppServer server) {
        s = server;
        s.on("product/member/get", this::monthInfo);
        s.on("product/sales/info", this::sales);
        s.on("product/list", this::products);
        s.on("product/order/unified/backup", this::unifiedOrder);
        s.on("product/order/user/check", this::orderStatus);
        s.on("product/ott/getorder", this::orderStatus);
        s.on("product/order/status", this::orderStatus);
        s.on("product/ott/tp/getorder", this::orderStatus);
        s.on("sdk/huawei/order/notice", this::huaweiNotice);
        s.on("sdk/alitv/get/cancelMonthlyOrderParams", this::aliCancelParams);
        s.on("sdk/alitv/get/cancelMonthlyOrder", (req, call) -> forward("API_UBP/product/member/cancel", req));
    }

    /** The QR code of the content as a PNG (the pay screens' getQr image). */
    public byte[] qrPng(String content, int width, int height) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new AppServer.Fail(BAD_REQUEST, "二维码内容有误: " + e.getMessage());
        }
    }

    /**
     * Marks the order paid, as a vendor's notice would: the user who ordered holds it, valid for the product's days (an
     * album's from today, a membership's from the end of the running one), and the coupon it took is used.
     */
    public void markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new AppServer.Fail(NOT_FOUND, "订单不存在: " + orderId);
        if (num(o, "status", 0) == 1) return;
        o.addProperty("status", 1);
        o.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("orderStatusStr", "已生效");
        AppServer.User u = s.user(str(o, "userId"));
        o.addProperty("validDate", (str(o, "resCode").isEmpty() ? MemberRoutes.memberUntil(u) : LocalDate.now()).plusDays(num(o, "totalDay", 0)).toString());
        for (JsonElement c : u.coupons) {
            if (str(o, "couponCode").equals(str(c.getAsJsonObject(), "couponCode"))) c.getAsJsonObject().addProperty("status", 1);
        }
        u.orders.add(o);
    }

    public Map<String, JsonObject> orders() {
        return orders;
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String yuan(int cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** continueType 1 when the member holds a paid monthly (auto-renewing) order. */
    private JsonObject monthInfo(JsonObject req, AppServer.Call call) {
        String member = required(req, "memberId");
        int type = 0;
        for (JsonObject o : orders.values()) {
            if (member.equals(str(o, "memberId")) && num(o, "status", 0) == 1 && num(o, "continueType", 0) == 1) type = 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("continueType", type);
        return out;
    }

    /** The sales of the content data for the asked project, each with its product's price in yuan. */
    private JsonObject sales(JsonObject req, AppServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("sales")) {
            JsonObject sale = e.getAsJsonObject().deepCopy();
            if (!str(sale, "project").equals(str(req, "project"))) continue;
            sale.addProperty("productPrice", num(product(str(sale, "productCode"), req), "price", 0) / 100.0);
            list.add(sale);
        }
        return one("saleInfos", list);
    }

    /** The products of the content data, prices in yuan. */
    private JsonObject products(JsonObject req, AppServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            int days = num(p, "totalDay", 0);
            o.addProperty("productCode", str(p, "productCode"));
            o.addProperty("alias", str(p, "proName"));
            o.addProperty("des", str(p, "des"));
            o.addProperty("price", yuan(num(p, "price", 0)));
            o.addProperty("day", String.valueOf(days));
            o.addProperty("month", String.valueOf(Math.max(1, days / 30)));
            o.addProperty("continueType", 0);
            o.addProperty("platForm", str(req, "platform"));
            list.add(o);
        }
        return one("productList", list);
    }

    /** A product of the content data, else the album's own (single pay) product, priced in yuan by its pay info. */
    private JsonObject product(String code, JsonObject req) {
        for (JsonElement e : s.list("products")) {
            if (code.equals(str(e.getAsJsonObject(), "productCode"))) return e.getAsJsonObject();
        }
        JsonObject single = s.answer("API_UBP/product/res/info", req, "127.0.0.1");
        if (!code.equals(str(single, "productCode"))) throw new AppServer.Fail(NOT_FOUND, "产品不存在: " + code);
        single.addProperty("proName", str(req, "resName"));
        single.addProperty("price", new BigDecimal(str(single, "price")).movePointRight(2).intValue());
        single.addProperty("resCode", str(req, "resCode"));
        single.addProperty("totalDay", num(single, "validDays", 0));
        return single;
    }

    /**
     * A new unpaid order of the buyer (the member when one is named, else the device user) for the product (an album's
     * own names the album), at the named sale's rate (times its second-buy rate for a second buy, rounded as Letv's rows
     * show it: whole yuan from 10 up, else tenths), less the buyer's coupon when one is named. It carries the fields
     * that the QR channels' screens read (BesTvPayActivity, JianGuoPayActivity), its QR naming its drOrderId.
     */
    private JsonObject unifiedOrder(JsonObject req, AppServer.Call call) {
        AppServer.User buyer = str(req, "memberId").isEmpty() ? call.user : s.user(str(req, "memberId"));
        JsonObject p = product(required(req, "productCode"), req);
        int price = num(p, "price", 0);
        for (JsonElement e : s.list("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (!str(req, "salesId").equals(str(sale, "salesId"))) continue;
            BigDecimal y = BigDecimal.valueOf(price).movePointLeft(2).multiply(new BigDecimal(str(sale, "sales")));
            if (str(req, "second").equals("true")) y = y.multiply(new BigDecimal(str(sale, "secondSales")));
            price = y.setScale(y.compareTo(BigDecimal.TEN) >= 0 ? 0 : 1, RoundingMode.HALF_UP).movePointRight(2).intValue();
        }
        String coupon = str(req, "couponCode");
        JsonObject order = new JsonObject();
        if (!coupon.isEmpty()) {
            for (JsonElement e : buyer.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (coupon.equals(str(c, "couponCode")) && num(c, "status", 0) == 0 && price >= num(c, "overPrice", 0) && price > num(c, "price", 0)) {
                    price -= num(c, "price", 0);
                    order.addProperty("couponCode", coupon);
                }
            }
        }
        String id = "PO" + orderNo.incrementAndGet();
        order.addProperty("orderId", id);
        order.addProperty("drOrderId", "DR" + id);
        order.addProperty("memberId", str(req, "memberId"));
        order.addProperty("userId", buyer.id);
        order.addProperty("project", str(req, "project"));
        order.addProperty("productCode", str(p, "productCode"));
        order.addProperty("resCode", str(p, "resCode"));
        order.addProperty("albumCode", str(p, "resCode"));
        order.addProperty("productName", str(p, "proName"));
        order.addProperty("proName", str(p, "proName"));
        order.addProperty("totalDay", num(p, "totalDay", 0));
        order.addProperty("productPrice", yuan(price));
        order.addProperty("price", price);
        order.addProperty("continueType", 0);
        order.addProperty("status", 0);
        String qr = s.url() + "API_UBP/qr?o=DR" + id;
        order.addProperty("qrUrl", qr);
        order.addProperty("aliPayUrl", qr);
        order.addProperty("wxPayUr", qr);
        order.addProperty("dr_order", "DR" + id);
        order.addProperty("pName", str(p, "proName"));
        order.addProperty("pType", str(order, "continueType"));
        order.addProperty("pCode", str(p, "productCode"));
        order.addProperty("payType", str(req, "payType"));
        orders.put(id, order);
        orders.put("DR" + id, order);
        JsonObject answer = order.deepCopy();
        // BesTvPayActivity (bestv, xx, fx) reads the price in yuan, the other channels' screens in fen
        if (Arrays.asList("bestv", "xx", "fx").contains(call.user.channel)) {
            answer.addProperty("price", yuan(price));
        }
        return answer;
    }

    /** The state of one order (by orderId or drOrderId): status 1 paid, 0 not paid. */
    private JsonObject orderStatus(JsonObject req, AppServer.Call call) {
        JsonObject o = orders.get(required(req, "orderId"));
        if (o == null) throw new AppServer.Fail(NOT_FOUND, "订单不存在: " + str(req, "orderId"));
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(o, "orderId"));
        out.addProperty("status", num(o, "status", 0));
        return out;
    }

    /** The member's renewing (monthly) order, for Ali TV's cancel of the renewal. */
    private JsonObject aliCancelParams(JsonObject req, AppServer.Call call) {
        String member = required(req, "memberId");
        for (JsonElement e : s.user(member).orders) {
            JsonObject o = e.getAsJsonObject();
            String code = str(o, "productCode");
            if (num(o, "status", 0) == 1 && code.length() > 6 && code.charAt(6) == '1') {
                JsonObject out = new JsonObject();
                out.addProperty("buyer", member);
                out.addProperty("orderNo", str(o, "orderId"));
                out.addProperty("productId", code);
                out.addProperty("productName", str(o, "proName"));
                out.addProperty("originalOrderNo", str(o, "orderId"));
                return out;
            }
        }
        throw new AppServer.Fail(NOT_FOUND, "没有可取消的包月订单");
    }

    /** The answer of another path, failing with its code. */
    private JsonObject forward(String path, JsonObject req) {
        JsonObject out = s.answer(path, req, "127.0.0.1");
        if (num(out, "code", 0) != AppServer.SUCCESS) throw new AppServer.Fail(num(out, "code", 0), str(out, "text"));
        return null;
    }

    /** Huawei's purchase data can't be verified here without the vendor's key: the order stays unpaid. */
    private JsonObject huaweiNotice(JsonObject req, AppServer.Call call) {
        JsonObject data = JsonParser.parseString(required(req, "inAppPurchaseData")).getAsJsonObject();
        throw new AppServer.Fail(BAD_REQUEST, "签名校验失败: " + str(data, "orderId"));
    }
}

package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

/**
 * State and routes of the replacement backend (see ComicServer): the seed catalogue plus members, SMS codes,
 * balances and money records, orders, collections, reading records, invites, feedback and hot-search counts,
 * all kept in memory. Callers synchronize on the instance; {@link #base} is the URL images are served from.
 */
class ComicStore {
    static final int VIDEO_REWARD = 5, SHARE_REWARD = 5, SHARE_DAILY_CAP = 3, INVITE_REWARD = 10, INSTALL_REWARD = 5, BATCH = 4;
    static final long SMS_TTL = 10 * 60 * 1000L;

    static class Member {
        String id, account = "", password = "", sex = "2", nick, headIcon = "", inviteCode, recommendId = "", openId = "";
        long createTime = System.currentTimeMillis();
        int money;
    }

    static class Sms { String code; long expires; }

    static class Read { String chapterId, itemId, itemSort; int chapterSort; }

    static class Money { String member, type, from, date; int number; }

    static class Order { String id, member, comic, chapter; int price; }

    final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    final JSONObject seed;
    final String appId;
    final int free, price;
    final Map<String, JSONObject> comics = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), modules = new LinkedHashMap<>(),
            subjects = new LinkedHashMap<>(), banners = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> bindings = new HashMap<>();               // "type|key" -> member id
    final Map<String, Sms> sms = new HashMap<>();                       // "mobile|type"
    final List<Money> moneys = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, LinkedHashMap<String, Long>> collects = new HashMap<>();  // member -> comic -> time
    final Map<String, LinkedHashMap<String, Read>> reads = new HashMap<>();     // member -> comic -> record
    final List<String[]> feedback = new ArrayList<>();
    final Set<String> installs = new HashSet<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final List<JSONObject> quickInstalls = new ArrayList<>();
    JSONObject update;
    String base = "http://127.0.0.1/", lastSms;
    private int seq = 100000;
    private final Random random = new Random();

    ComicStore(JSONObject seed) {
        this.seed = seed;
        appId = seed.getString("appId");
        free = seed.getIntValue("free");
        price = seed.getIntValue("price");
        for (Object o : seed.getJSONArray("comics")) {
            JSONObject c = (JSONObject) o;
            c.put("upTime", time(c.getString("upTime")));
            comics.put(c.getString("id"), c);
        }
        index(categories, "categories");
        index(modules, "modules");
        index(subjects, "subjects");
        index(banners, "banners");
        for (Object o : seed.getJSONArray("hotSearch")) hot.put(((JSONObject) o).getString("name"), ((JSONObject) o).getIntValue("count"));
        update = seed.getJSONObject("update");
        routes();
    }

    private void index(Map<String, JSONObject> map, String key) {
        for (Object o : seed.getJSONArray(key)) map.put(((JSONObject) o).getString("id"), (JSONObject) o);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---- envelope ----
    static JSONObject ok(Object data) { return obj("code", "200", "msg", "success", "data", data); }

    static JSONObject err(String msg) { return obj("code", "400", "msg", msg); }

    static JSONObject none() { return obj("code", "404", "msg", "无数据"); }

    static String s(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    /** The quick-app SDK's token: md5 of its version, app id and time, then any extra (reqid) in the same form. */
    static boolean quickToken(Map<String, String> p, String extra) {
        String signed = "version=" + s(p, "version") + "&appid=" + s(p, "appid") + "&time=" + s(p, "time") + extra;
        return ComicServer.md5(signed, "UTF-8").equalsIgnoreCase(s(p, "token"));
    }

    static int num(String v, int def) { try { return Integer.parseInt(v.trim()); } catch (Exception e) { return def; } }

    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t)); }

    static long time(String d) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(d).getTime(); } catch (ParseException e) { throw new IllegalArgumentException(d); }
    }

    String nextId(String prefix) { return prefix + (++seq); }

    // ---- catalogue views ----
    List<String> chapters(JSONObject c) { return c.getJSONArray("chapters").toJavaList(String.class); }

    String chapterId(JSONObject c, int sort) { return c.getString("id") + "s" + (sort < 10 ? "0" : "") + sort; }

    int chapterSort(JSONObject c, String chapterId) {
        for (int i = 1; i <= chapters(c).size(); i++) if (chapterId(c, i).equals(chapterId)) return i;
        return 0;
    }

    boolean bought(String member, String chapterId) {
        for (Order o : orders) if (o.member.equals(member) && o.chapter.equals(chapterId)) return true;
        return false;
    }

    boolean needPay(String member, JSONObject c, int sort) { return sort > free && !bought(member, chapterId(c, sort)); }

    String img(String kind, String name) { return base + "img/" + kind + "/" + name + ".png"; }

    JSONObject comic(JSONObject c) {
        String id = c.getString("id"), cat = c.getString("category"), catName = categories.get(cat).getString("name");
        return obj("id", id, "appId", appId, "name", c.getString("name"), "appName", c.getString("name"),
                "author", c.getString("author"), "remark", c.getString("remark"), "content", c.getString("remark"),
                "image", img("cover", id), "underseal", "/img/bg/" + id + ".png", "labelName", c.getString("labels"),
                "categoryId", cat, "zyCategoryId", cat, "zyCategoryName", catName, "appCategoryName", catName,
                "progress", c.getString("progress"), "status", c.getString("status"), "viewCnt", c.getIntValue("viewCnt"),
                "collectCnt", c.getIntValue("collectCnt"), "buyCnt", c.getIntValue("buyCnt"), "upTime", c.getLongValue("upTime"),
                "updateTime", c.getLongValue("upTime"), "createTime", c.getLongValue("upTime"),
                "upDateStr", date(c.getLongValue("upTime")), "payNode", chapters(c).size() > free ? String.valueOf(free + 1) : "0",
                "payAmount", String.valueOf(price), "type", "COMIC", "isUpdate", "0", "isUpload", "1");
    }

    JSONObject chapter(JSONObject c, int sort, String member, boolean pages) {
        String id = chapterId(c, sort), name = chapters(c).get(sort - 1);
        boolean paid = sort > free;
        JSONObject ch = obj("id", id, "comicId", c.getString("id"), "sort", sort, "name", name, "index", String.valueOf(sort),
                "needPay", needPay(member, c, sort), "payAmount", paid ? String.valueOf(price) : "0",
                "comicPayAmount", String.valueOf(price), "comicName", c.getString("name"),
                "comicImg", img("cover", c.getString("id")), "comicRemark", c.getString("remark"), "status", "OPEN", "isUpdate", "0",
                "isUpload", "1", "questStatus", "0");
        if (pages) {
            JSONArray items = new JSONArray();
            for (int k = 1; k <= c.getIntValue("pages"); k++)
                items.add(obj("id", id + "p" + k, "sectionId", id, "sort", k, "title", name + " " + k,
                        "url", img("page", id + "p" + k)));
            ch.put("itemList", items);
        }
        return ch;
    }

    List<JSONObject> comicsOf(Collection<?> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) if (comics.containsKey(id)) out.add(comics.get(id));
        return out;
    }

    List<JSONObject> open(Collection<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list) if ("OPEN".equals(c.getString("status"))) out.add(c);
        return out;
    }

    List<JSONObject> sorted(List<JSONObject> list, String field, String order) {
        List<JSONObject> out = new ArrayList<>(list);
        String key = "hot".equals(field) ? "viewCnt" : "time".equals(field) ? "upTime" : null;
        if (key != null) {
            out.sort(Comparator.comparingLong(c -> c.getLongValue(key)));
            if (!"asc".equals(order)) Collections.reverse(out);
        }
        return out;
    }

    JSONObject paged(List<JSONObject> all, Map<String, String> p) {
        int n = all.size(), size = num(s(p, "size"), 0), index = Math.max(1, num(s(p, "index"), 1));
        List<JSONObject> page = size <= 0 ? all : all.subList(Math.min((index - 1) * size, n), Math.min(index * size, n));
        JSONArray data = new JSONArray();
        for (JSONObject c : page) data.add(comic(c));
        return obj("count", n, "index", index, "pageTotal", size <= 0 ? 1 : (n + size - 1) / size, "data", data);
    }

    JSONArray list(Collection<JSONObject> cs) {
        JSONArray a = new JSONArray();
        for (JSONObject c : cs) a.add(comic(c));
        return a;
    }

    // ---- members and money ----
    Member member(String id) { return id == null ? null : members.get(id.trim()); }

    Member byMobile(String mobile) {
        for (Member m : members.values()) if (!mobile.isEmpty() && mobile.equals(m.account)) return m;
        return null;
    }

    Member byInvite(String code) {
        if (members.containsKey(code)) return members.get(code);
        for (Member m : members.values()) if (m.inviteCode.equalsIgnoreCase(code)) return m;
        return null;
    }

    Member newMember(String account, String password, String sex) {
        Member m = new Member();
        m.id = nextId("mb");
        m.account = account;
        m.password = password;
        m.sex = sex.isEmpty() ? "2" : sex;
        m.nick = "漫友" + m.id.substring(m.id.length() - 4);
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = b.toString();
        } while (byInvite(code) != null);
        m.inviteCode = code;
        members.put(m.id, m);
        return m;
    }

    JSONObject user(Member m) {
        Member r = member(m.recommendId);
        return obj("id", m.id, "account", m.account, "appId", appId, "createTime", m.createTime, "endTime", 0, "grade", "1",
                "headIcon", m.headIcon, "inviteCode", m.inviteCode, "isReward", "0", "nick", m.nick, "openId", m.openId,
                "password", m.password, "qqMerge", "", "sex", m.sex, "status", "OPEN", "weibo", "", "recommendId", m.recommendId,
                "recommendMobile", r == null ? "" : r.account);
    }

    void credit(Member m, int amount, String type, String from) {
        m.money += "0".equals(type) ? amount : -amount;
        Money r = new Money();
        r.member = m.id;
        r.type = type;
        r.from = from;
        r.number = amount;
        r.date = date(System.currentTimeMillis());
        moneys.add(r);
    }

    /** Links m to the inviter named by code (member id or invite code) and rewards the inviter; false if none fits. */
    boolean invite(Member m, String code) {
        Member inviter = code.isEmpty() ? null : byInvite(code);
        if (inviter == null || inviter == m || !m.recommendId.isEmpty()) return false;
        m.recommendId = inviter.id;
        credit(inviter, INVITE_REWARD, "0", "邀请好友");
        return true;
    }

    String sendSms(String mobile, String type) {
        Sms x = new Sms();
        x.code = String.format("%04d", random.nextInt(10000));
        x.expires = System.currentTimeMillis() + SMS_TTL;
        sms.put(mobile + "|" + type, x);
        lastSms = x.code;
        System.out.println("[comic-server] sms " + type + " " + mobile + " code " + x.code);
        return x.code;
    }

    /** True if code is the live code for mobile (and type, when type is not null); consume removes it. */
    boolean checkSms(String mobile, String type, String code, boolean consume) {
        for (Iterator<Map.Entry<String, Sms>> it = sms.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Sms> e = it.next();
            String[] k = e.getKey().split("\\|", 2);
            if (k[0].equals(mobile) && (type == null || k[1].equals(type)) && e.getValue().code.equals(code)
                    && e.getValue().expires > System.currentTimeMillis()) {
                if (consume) it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- shelf rows ----
    JSONObject history(JSONObject c, Read r, String rowId) {
        int total = chapters(c).size();
        return obj("id", rowId, "comicId", c.getString("id"), "comicName", c.getString("name"), "comicAppName", c.getString("name"),
                "comicAuthor", c.getString("author"), "comicImg", img("cover", c.getString("id")),
                "comicSectionId", r == null ? "" : r.chapterId, "comicSectionItemId", r == null ? "" : r.itemId,
                "comicSectionItemSort", r == null ? "" : r.itemSort, "sectionSize", total,
                "remark", r == null ? "未读" : "最后阅读-第" + r.chapterSort + "话", "status", c.getString("status"));
    }

    Read read(String member, String comic) {
        Map<String, Read> m = reads.get(member);
        return m == null ? null : m.get(comic);
    }

    static <T> List<T> reversed(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    private void on(String path, Function<Map<String, String>, Object> h) { routes.put(path, h); }

    // ---- routes ----
    private void routes() {
        // account
        on("rest/sendSms.do", p -> {
            String mobile = s(p, "mobile"), type = s(p, "type");
            if (!mobile.matches("\\d{11}")) return err("请输入正确的手机号");
            if ("Reg".equals(type) && byMobile(mobile) != null) return err("该手机号已注册");
            if ("FindPwd".equals(type) && byMobile(mobile) == null) return err("该手机号未注册");
            sendSms(mobile, type);
            return ok(null);
        });
        on("rest/validateCode.do", p -> checkSms(s(p, "mobile"), null, s(p, "code"), false) ? ok(null) : err("验证码错误"));
        on("rest/reg_fission.do", p -> {
            String mobile = s(p, "mobile");
            if (byMobile(mobile) != null) return err("该手机号已注册");
            if (s(p, "pwd").isEmpty()) return err("请输入密码");
            if (!checkSms(mobile, "Reg", s(p, "code"), true)) return err("验证码错误");
            Member m = newMember(mobile, s(p, "pwd"), s(p, "sex"));
            invite(m, s(p, "inviteCode"));
            return ok(user(m));
        });
        on("rest/login.do", p -> {
            Member m = byMobile(s(p, "mobile"));
            if (m == null) return err("会员不存在");
            if (m.password.isEmpty() || !m.password.equalsIgnoreCase(s(p, "pwd"))) return err("密码错误");
            return ok(user(m));
        });
        on("rest/keyLogin_fission.do", p -> {
            String type = s(p, "type"), key = s(p, "key");
            if (key.isEmpty()) return err("登录失败");
            Member m = member(bindings.get(type + "|" + key));
            if (m == null) {
                m = newMember("", "", s(p, "sex"));
                if (!s(p, "nick").isEmpty()) m.nick = s(p, "nick");
                m.headIcon = s(p, "headIcon");
                bindings.put(type + "|" + key, m.id);
            }
            m.openId = key;
            return ok(user(m));
        });
        on("rest/insertAccount.do", p -> {
            Member m = member(p.get("memberId"));
            String mobile = s(p, "mobile");
            if (m == null) return err("会员不存在");
            if (!mobile.matches("\\d{11}")) return err("请输入正确的手机号");
            if (!checkSms(mobile, "Verify_mobile", s(p, "code"), true)) return err("验证码错误");
            Member owner = byMobile(mobile);
            if (owner != null && owner != m) {   // merge the third-party binding into the member owning the mobile
                for (Map.Entry<String, String> e : bindings.entrySet()) if (e.getValue().equals(m.id)) e.setValue(owner.id);
                if (owner.openId.isEmpty()) owner.openId = m.openId;
                owner.money += m.money;
                if (m.account.isEmpty()) members.remove(m.id);
                m = owner;
            } else {
                m.account = mobile;
                if (!s(p, "sex").isEmpty()) m.sex = s(p, "sex");
            }
            if (!s(p, "nick").isEmpty()) m.nick = s(p, "nick");
            if (!s(p, "headIcon").isEmpty()) m.headIcon = s(p, "headIcon");
            invite(m, s(p, "inviteCode"));
            return ok(user(m));
        });
        on("rest/keySetPwd.do", p -> {
            Member m = member(p.get("memberId"));
            if (m == null) return err("会员不存在");
            if (s(p, "pwd").isEmpty()) return err("请输入密码");
            m.password = s(p, "pwd");
            return ok(null);
        });
        on("rest/resetZyPwd.do", p -> {
            Member m = member(p.get("memberId"));
            if (m == null) return err("会员不存在");
            if (!m.password.equalsIgnoreCase(s(p, "oldPwd"))) return err("原密码错误");
            if (s(p, "newPwd").isEmpty()) return err("请输入新密码");
            m.password = s(p, "newPwd");
            return ok(null);
        });
        on("rest/resetPwd.do", p -> {
            Member m = byMobile(s(p, "mobile"));
            if (m == null) return err("会员不存在");
            if (s(p, "pwd").isEmpty()) return err("请输入密码");
            if (!checkSms(m.account, "FindPwd", s(p, "code"), true)) return err("验证码错误");
            m.password = s(p, "pwd");
            return ok(null);
        });
        on("rest/member/update.do", p -> {
            Member m = member(p.get("id"));
            if (m == null) return err("会员不存在");
            if (!s(p, "sex").isEmpty()) m.sex = s(p, "sex");
            return ok(user(m));
        });
        on("rest/member/queryMoney.do", p -> {
            Member m = member(p.get("id"));
            return ok(m == null ? 0 : m.money);
        });
        // home
        on("rest/banner/list.do", p -> {
            JSONArray a = new JSONArray();
            int i = 0;
            for (JSONObject b : banners.values())
                a.add(obj("id", b.getString("id"), "appId", appId, "name", b.getString("name"), "image",
                        "/img/banner/" + b.getString("id") + ".png", "dataId", b.getString("dataId"), "type", b.getString("type"),
                        "sort", ++i, "status", "OPEN"));
            return ok(a);
        });
        on("rest/modules/list.do", p -> {
            JSONArray a = new JSONArray();
            int i = 0;
            for (JSONObject m : modules.values())
                a.add(obj("id", m.getString("id"), "appId", appId, "name", m.getString("name"), "icon",
                        "/img/icon/" + m.getString("id") + ".png", "categoryId", m.getString("categoryId"), "sort", ++i,
                        "type", m.getString("type"), "status", "OPEN"));
            return ok(a);
        });
        on("rest/subject/indexList.do", p -> {
            JSONArray a = new JSONArray();
            int i = 0;
            for (JSONObject sj : subjects.values()) {
                List<JSONObject> cs = comicsOf(sj.getJSONArray("comics"));
                a.add(obj("id", sj.getString("id"), "appId", appId, "name", sj.getString("name"), "categoryId", "", "sort", ++i,
                        "status", "OPEN", "type", "SUBJECT", "list", list(cs.subList(0, Math.min(BATCH, cs.size())))));
            }
            return ok(a);
        });
        on("rest/subject/refrash.do", p -> {
            JSONObject sj = subjects.get(s(p, "subjectId"));
            if (sj == null) return ok(new JSONArray());
            String shown = s(p, "perIds");
            List<JSONObject> fresh = new ArrayList<>(), seen = new ArrayList<>();
            for (JSONObject c : comicsOf(sj.getJSONArray("comics"))) (shown.contains(c.getString("id")) ? seen : fresh).add(c);
            fresh.addAll(seen);   // wrap around when the subject runs out of unseen comics
            return ok(list(fresh.subList(0, Math.min(BATCH, fresh.size()))));
        });
        on("rest/topic/list.do", p -> {
            JSONObject t = seed.getJSONObject("topic");
            return ok(obj("id", t.getString("id"), "appId", appId, "name", t.getString("name"), "imgUrl",
                    "/img/topic/" + t.getString("id") + ".png", "sort", 1, "status", "OPEN"));
        });
        // lists
        on("rest/comic/list.do", p -> {
            String cat = s(p, "zyCategoryId").isEmpty() ? s(p, "categoryId") : s(p, "zyCategoryId"), kw = s(p, "name");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject c : open(comics.values()))
                if ((cat.isEmpty() || cat.equals(c.getString("category")))
                        && (kw.isEmpty() || c.getString("name").contains(kw) || c.getString("author").contains(kw) || c.getString("labels").contains(kw)))
                    hits.add(c);
            if (!kw.isEmpty() && !hits.isEmpty()) hot.merge(kw, 1, Integer::sum);   // hot-search count for keywords that find something
            return ok(paged(sorted(hits, s(p, "sortField"), s(p, "sort")), p));
        });
        on("rest/modules/comicList.do", p -> {
            String id = s(p, "moduleId");
            JSONObject m = modules.containsKey(id) ? modules.get(id) : banners.get(id);
            List<JSONObject> cs = new ArrayList<>();
            if (m != null) {
                String type = m.getString("type"), cat = m.containsKey("categoryId") ? m.getString("categoryId") : m.getString("dataId");
                if ("VIEWORDER".equals(type)) cs = sorted(open(comics.values()), "hot", "desc");
                else if ("CATEGORY".equals(type))
                    for (JSONObject c : open(comics.values())) { if ("all".equals(cat) || c.getString("category").equals(cat)) cs.add(c); }
                else if ("COMIC".equals(type)) cs = m.containsKey("comics") ? comicsOf(m.getJSONArray("comics")) : comicsOf(Collections.singleton(cat));
            }
            return ok(paged(cs, p));
        });
        on("rest/subject/loadMore.do", p -> {
            JSONObject sj = subjects.get(s(p, "subjectId"));
            List<JSONObject> cs = sj == null ? new ArrayList<>() : comicsOf(sj.getJSONArray("comics"));
            return ok(paged(sorted(cs, s(p, "sortField"), s(p, "sort")), p));
        });
        on("rest/topic/comicList.do", p -> {
            JSONObject t = seed.getJSONObject("topic");
            return ok(paged(t.getString("id").equals(s(p, "topicId")) ? comicsOf(t.getJSONArray("comics")) : new ArrayList<>(), p));
        });
        on("rest/appCategory/list.do", p -> {
            JSONArray a = new JSONArray();
            int i = 0;
            for (JSONObject c : categories.values())
                a.add(obj("id", c.getString("id"), "appId", appId, "name", c.getString("name"), "icon",
                        "/img/icon/" + c.getString("id") + ".png", "sort", ++i, "status", "OPEN",
                        "createTime", time("2024-01-01 00:00")));
            return ok(a);
        });
        on("rest/hotSearch/list.do", p -> {
            List<Map.Entry<String, Integer>> es = new ArrayList<>(hot.entrySet());
            es.sort((a, b) -> b.getValue() - a.getValue());
            JSONArray a = new JSONArray();
            for (Map.Entry<String, Integer> e : es.subList(0, Math.min(10, es.size()))) {
                String comicId = "";
                for (JSONObject c : comics.values()) if (c.getString("name").equals(e.getKey())) comicId = c.getString("id");
                a.add(obj("id", "hs" + (new ArrayList<>(hot.keySet()).indexOf(e.getKey()) + 1), "appId", appId, "comicId", comicId,
                        "comicName", e.getKey(), "sort", a.size() + 1));
            }
            return ok(a);
        });
        // detail, reading, buying
        on("rest/comic/detail.do", p -> {
            JSONObject c = comics.get(s(p, "comicId"));
            if (c == null) return none();
            String mid = s(p, "memberId");
            Read r = read(mid, c.getString("id"));
            Map<String, Long> col = collects.get(mid);
            JSONArray chs = new JSONArray();
            for (int i = 1; i <= chapters(c).size(); i++) chs.add(chapter(c, i, mid, false));
            return ok(comic(c).fluentPut("collected", col != null && col.containsKey(c.getString("id")))
                    .fluentPut("readSection", r == null ? "1" : String.valueOf(r.chapterSort)).fluentPut("lastSectionId", r == null ? "" : r.chapterId)
                    .fluentPut("sectionList", chs));
        });
        on("rest/comic/like.do", p -> {
            JSONObject me = comics.get(s(p, "comicId"));
            List<JSONObject> near = new ArrayList<>(), rest = new ArrayList<>();
            if (me != null) for (JSONObject c : open(comics.values())) {
                if (c == me) continue;
                boolean label = false;
                for (String l : me.getString("labels").split(",")) label |= Arrays.asList(c.getString("labels").split(",")).contains(l);
                (label || c.getString("category").equals(me.getString("category")) ? near : rest).add(c);
            }
            near.addAll(rest);   // same category or a shared label first, then other comics
            return ok(list(near.subList(0, Math.min(BATCH, near.size()))));
        });
        on("rest/comic/detail_all.do", p -> {
            JSONObject c = comics.get(s(p, "comicId"));
            if (c == null) return none();
            String mid = s(p, "memberId");
            boolean pay = false;
            JSONArray chs = new JSONArray();
            for (int i = 1; i <= chapters(c).size(); i++) {
                chs.add(chapter(c, i, mid, true));
                pay |= bought(mid, chapterId(c, i));
            }
            Read r = read(mid, c.getString("id"));
            return ok(comic(c).fluentPut("pay", pay).fluentPut("sort", 0).fluentPut("shareCnt", 0)
                    .fluentPut("readSection", r == null ? "1" : String.valueOf(r.chapterSort)).fluentPut("sectionList", chs));
        });
        on("rest/order/save.do", p -> {
            Member m = member(p.get("memberId"));
            JSONObject c = comics.get(s(p, "comicId"));
            if (m == null) return err("请先登录");
            if (c == null) return err("漫画不存在");
            int sort = chapterSort(c, s(p, "sectionId"));
            if (sort == 0) return err("章节不存在");
            String chId = chapterId(c, sort);
            JSONObject rec = obj("name", chapters(c).get(sort - 1), "comicId", c.getString("id"));
            for (Order o : orders) if (o.member.equals(m.id) && o.chapter.equals(chId)) return ok(rec.fluentPut("id", o.id));
            if (sort <= free) return ok(rec.fluentPut("id", "free-" + chId));
            if (m.money < price) return err("萝贝余额不足");
            Order o = new Order();
            o.id = nextId("od");
            o.member = m.id;
            o.comic = c.getString("id");
            o.chapter = chId;
            o.price = price;
            orders.add(o);
            credit(m, price, "1", c.getString("name") + " 第" + sort + "话");
            c.put("buyCnt", c.getIntValue("buyCnt") + 1);
            return ok(rec.fluentPut("id", o.id));
        });
        on("rest/comicSection/saveRecord.do", p -> {
            Member m = member(p.get("memberId"));
            JSONObject c = comics.get(s(p, "comicId"));
            if (m == null) return err("请先登录");
            if (c == null) return err("漫画不存在");
            int sort = chapterSort(c, s(p, "sectionId"));
            if (sort == 0) return err("章节不存在");
            Read r = new Read();
            r.chapterId = chapterId(c, sort);
            r.chapterSort = sort;
            r.itemId = s(p, "sectionItemId");
            r.itemSort = r.itemId.startsWith(r.chapterId + "p") ? r.itemId.substring(r.chapterId.length() + 1) : "1";
            LinkedHashMap<String, Read> mine = reads.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
            mine.remove(c.getString("id"));   // re-insert so the newest record iterates last
            mine.put(c.getString("id"), r);
            c.put("viewCnt", c.getIntValue("viewCnt") + 1);
            return ok(null);
        });
        on("rest/comic/collect.do", p -> {
            Member m = member(p.get("memberId"));
            JSONObject c = comics.get(s(p, "comicId"));
            if (m == null) return err("请先登录");
            if (c == null) return err("漫画不存在");
            LinkedHashMap<String, Long> mine = collects.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
            boolean had = mine.remove(c.getString("id")) != null;
            if (!had) mine.put(c.getString("id"), System.currentTimeMillis());
            c.put("collectCnt", c.getIntValue("collectCnt") + (had ? -1 : 1));
            return ok(null);
        });
        // shelf
        on("rest/collect/list.do", p -> {
            Member m = member(p.get("memberId"));
            JSONArray a = new JSONArray();
            if (m != null && collects.containsKey(m.id)) for (String id : reversed(collects.get(m.id).keySet())) {
                JSONObject c = comics.get(id);
                long t = collects.get(m.id).get(id);
                Read r = read(m.id, id);
                a.add(obj("id", m.id + "-" + id, "memberId", m.id, "memberAccount", m.account, "appId", appId, "dataId", id,
                        "dataName", c.getString("name"), "dataComicName", c.getString("name"), "dataImg", img("cover", id),
                        "status", c.getString("status"),
                        "remark", (r == null ? "未读" : "第" + r.chapterSort + "话") + "/" + chapters(c).size() + "话", "createTime", t,
                        "dateStr", date(t), "add", false));
            }
            return ok(a);
        });
        on("rest/readRecord/list.do", p -> {
            String mid = s(p, "memberId");
            JSONArray a = new JSONArray();
            if (reads.containsKey(mid)) for (String id : reversed(reads.get(mid).keySet()))
                a.add(history(comics.get(id), reads.get(mid).get(id), mid + "-" + id));
            return ok(a);
        });
        on("rest/order/list.do", p -> {
            String mid = s(p, "memberId");
            Set<String> ids = new LinkedHashSet<>();
            for (Order o : reversed(orders)) if (o.member.equals(mid)) ids.add(o.comic);
            JSONArray a = new JSONArray();
            for (String id : ids) a.add(history(comics.get(id), read(mid, id), mid + "-" + id));
            return ok(a);
        });
        // money, invite, misc
        on("rest/member/moneyRecord.do", p -> {
            String mid = s(p, "memberId"), type = s(p, "type");
            List<Money> rs = new ArrayList<>();
            for (Money r : reversed(moneys)) if (r.member.equals(mid) && (type.isEmpty() || r.type.equals(type))) rs.add(r);
            if (rs.isEmpty()) return none();
            int size = Math.max(1, num(s(p, "pageSize"), 15)), from = (Math.max(1, num(s(p, "index"), 1)) - 1) * size;
            JSONArray a = new JSONArray();
            for (Money r : rs.subList(Math.min(from, rs.size()), Math.min(from + size, rs.size())))
                a.add(obj("date", r.date, "from", r.from, "number", String.valueOf(r.number), "type", r.type));
            return ok(obj("count", rs.size(), "dataList", a));
        });
        on("rest/member/inviteList.do", p -> {
            String mid = s(p, "memberId");
            List<Member> rs = new ArrayList<>();
            for (Member m : reversed(members.values())) if (!mid.isEmpty() && m.recommendId.equals(mid)) rs.add(m);
            if (rs.isEmpty()) return none();
            int size = Math.max(1, num(s(p, "pageSize"), 15)), from = (Math.max(1, num(s(p, "index"), 1)) - 1) * size;
            JSONArray a = new JSONArray();
            for (Member m : rs.subList(Math.min(from, rs.size()), Math.min(from + size, rs.size()))) {
                String ph = m.account.length() == 11 ? m.account.substring(0, 3) + "****" + m.account.substring(7) : m.nick;
                a.add(obj("date", date(m.createTime), "phone", ph));
            }
            return ok(obj("count", rs.size(), "dataList", a));
        });
        on("rest/member/fillInvite.do", p -> {
            Member m = member(p.get("memberId")), inviter = byInvite(s(p, "inviteCode"));
            if (m == null) return err("请先登录");
            if (inviter == null) return err("邀请码不存在");
            if (inviter == m) return err("不能填写自己的邀请码");
            if (!m.recommendId.isEmpty()) return err("已绑定过邀请码");
            invite(m, s(p, "inviteCode"));
            return ok(null);
        });
        on("rest/fission/getUrl.do", p -> {
            Member m = member(p.get("memberId"));
            return obj("success", m != null, "data", m == null ? null : base + "invite?code=" + m.inviteCode);
        });
        on("rest/fission/giveInstallAward.do", p -> {
            Member m = member(p.get("memberId"));
            String imei = s(p, "imei");
            if (m == null) return err("会员不存在");
            if (imei.isEmpty() || !installs.add(imei)) return err("该设备已领取或无法识别");
            credit(m, INSTALL_REWARD, "0", "邀请安装");
            return ok(null);
        });
        on("rest/share/index.do", p -> {
            Member m = member(p.get("memberId"));
            if (m == null) return err("请先登录");
            String today = date(System.currentTimeMillis()).substring(0, 10);
            int n = 0;
            for (Money r : moneys) if (r.member.equals(m.id) && "分享".equals(r.from) && r.date.startsWith(today)) n++;
            if (n >= SHARE_DAILY_CAP) return err("今日分享奖励已领完");
            credit(m, SHARE_REWARD, "0", "分享");
            return ok(null);
        });
        on("rest/video/save", p -> {
            Member m = member(p.get("memberId"));
            if (m == null) return err("请先登录");
            credit(m, VIDEO_REWARD, "0", "观看视频");
            return ok(null);
        });
        on("rest/feedback/save.do", p -> {
            if (s(p, "content").isEmpty()) return err("请输入反馈内容");
            feedback.add(new String[]{s(p, "memberId"), s(p, "content"), date(System.currentTimeMillis())});
            return ok(null);
        });
        on("rest/useragreement/find.do", p -> ok(obj("id", "ua01", "appId", appId, "content", seed.getString("agreement"))));
        on("rest/apkUpdate/getMsg.do", p -> update == null ? none() : ok(update));
        on("rest/share/find.do", p -> ok(obj("title", seed.getJSONObject("share").getString("title"),
                "remark", seed.getJSONObject("share").getString("remark"), "image", img("share", "invite"))));
        on("rest/spread/list.do", p -> ok(new JSONArray()));
        // "imp" "1" asks the app to report its install, until an install report with a valid token is held
        on("sdk/requestQuickStatus", p -> {
            if (!quickToken(p, "")) return obj("code", 400, "msg", "token error");
            for (JSONObject r : quickInstalls) if (r.getString("appid").equals(s(p, "appid"))) return obj("code", 200, "imp", "0");
            return obj("code", 200, "imp", "1");
        });
        on("sdk/reportQuickAppInstall", p -> {
            if (!quickToken(p, "&reqid=" + s(p, "reqid"))) return obj("code", 400, "msg", "token error");
            quickInstalls.add(new JSONObject(new HashMap<String, Object>(p)));
            return obj("code", 200, "msg", "ok");
        });
        // test helper: the SMS code that was "sent" (no SMS goes out)
        on("test/smsCode", p -> {
            Sms x = sms.get(s(p, "mobile") + "|" + s(p, "type"));
            return x == null ? none() : ok(x.code);
        });
        on("test/setMoney", p -> {
            Member m = member(p.get("memberId"));
            if (m == null) return err("会员不存在");
            m.money = num(s(p, "money"), m.money);
            return ok(m.money);
        });
    }
}

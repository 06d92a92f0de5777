"""Endpoints of sign-in, phone binding and sign-out for the server stand-in.

Users stand in state.data["users"] under their id (the "uid" header of later requests); a login
hands out a token that later requests carry in the "token" header ("Bearer <token>").
- account/wx_login: WeChat sign-in with the auth code that WeChat handed the app. The code is
  exchanged for an openid (here: derived from the code; a code is good for one sign-in only); an
  unknown openid makes a new user without a phone.
- account/login: the account sign-in, body {"mid": account, "phone": password}; the accounts
  (DATA["accounts"]) hold each account's password and profile.
- account/get, account/log_out: the signed-in user; sign-out ends the token.
- account/binding/*: country codes, SMS codes (kept in state.data["sms"], read by tests through
  _stub/sms as the phone's inbox), binding by SMS code and by the Umeng one-key token (the token
  of the Umeng stand-in carries the SIM's number, as the carrier gateway would tell it).
- aimoss/card/tags: the tag lists of the creation and assistant tabs.
- _stub/config (for tests): merges the body into the common config, as the operators' console
  would switch a login mode or the guide's login on.
"""
import base64, hashlib, random, time, uuid

OK = 1
SMS_INTERVAL = 60
SMS_VALID = 300

DATA = {
    "tokens": {},       # token -> user id
    "wx_openids": {},   # openid -> user id
    "wx_codes": [],     # auth codes already used
    "accounts": {       # account -> password and profile (review accounts)
        "13800000000": {"password": "review2024", "nick": "审核账号", "phone": "13800000000"},
    },
    "sms": [],          # sent codes: {"country_code", "phone_number", "code", "type", "time", "used"}
    "countries": [
        {"key": "default", "countries": [{"name": "中国大陆", "code": 86}]},
        {"key": "热门", "countries": [{"name": "中国香港", "code": 852}, {"name": "中国澳门", "code": 853},
                                    {"name": "中国台湾", "code": 886}]},
        {"key": "M", "countries": [{"name": "美国", "code": 1}, {"name": "马来西亚", "code": 60}]},
        {"key": "R", "countries": [{"name": "日本", "code": 81}]},
        {"key": "X", "countries": []},
    ],
    "tags": [{"k": "all", "v": "全部"}, {"k": "write", "v": "写作"}, {"k": "office", "v": "办公"}],
    "assistant_tags": [{"k": "all", "v": "全部"}, {"k": "study", "v": "学习"}, {"k": "life", "v": "生活"}],
}


def envelope(data=None, ret=OK, msg="", msg_type=0):
    return {"ret": ret, "msg": msg, "msg_type": msg_type, "data": data}


def _current(state, headers):
    """The user that the token header names, or None."""
    token = headers.get("token", "")
    if token.startswith("Bearer "):
        token = token[len("Bearer "):]
    uid = state.data["tokens"].get(token) if token else None
    return state.data["users"].get(uid) if uid else None


def _new_user(state, **fields):
    users = state.data["users"]
    mid = 10000 + len(users) + 1
    user = {"id": str(uuid.uuid4().int % 10 ** 12), "mid": mid, "nick": "用户%d" % mid, "hurl": "",
            "phone": "", "open_id": "", "ct": int(time.time()), "is_new": True}
    user.update(fields)
    users[user["id"]] = user
    return user


def _login(state, user):
    token = uuid.uuid4().hex
    state.data["tokens"][token] = user["id"]
    return envelope({"token": token, "user": dict(user)})


def wx_login(state, body, headers):
    code = str(body.get("code", "")).strip()
    if not code:
        return envelope(None, ret=40029, msg="invalid code")
    if code in state.data["wx_codes"]:
        return envelope(None, ret=40163, msg="code been used")
    state.data["wx_codes"].append(code)
    openid = "o" + hashlib.sha1(code.encode("utf-8")).hexdigest()[:27]
    uid = state.data["wx_openids"].get(openid)
    user = state.data["users"].get(uid) if uid else None
    if user is None:
        user = _new_user(state, open_id=openid, platform=str(body.get("platform", "")),
                         invitation_code=str(body.get("invitation_code", "")), sk=headers.get("uid", ""))
        state.data["wx_openids"][openid] = user["id"]
    else:
        user["is_new"] = False
    return _login(state, user)


def account_login(state, body, headers):
    account = str(body.get("mid", "")).strip()
    password = str(body.get("phone", ""))
    entry = state.data["accounts"].get(account)
    if entry is None or entry["password"] != password:
        return envelope(None, ret=10010, msg="账号或密码错误")
    uid = entry.get("user")
    user = state.data["users"].get(uid) if uid else None
    if user is None:
        user = _new_user(state, nick=entry.get("nick", account), phone=entry.get("phone", ""), is_new=False)
        entry["user"] = user["id"]
    return _login(state, user)


def get_user(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=401, msg="请先登录")
    return envelope(dict(user))


def log_out(state, body, headers):
    token = headers.get("token", "")
    if token.startswith("Bearer "):
        token = token[len("Bearer "):]
    state.data["tokens"].pop(token, None)
    return envelope(None)


def has_bound_phone(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=401, msg="请先登录")
    return envelope({"is_binding": bool(user.get("phone"))})


def country_code(state, body, headers):
    return envelope(state.data["countries"])


def _phone_owner(state, phone):
    for user in state.data["users"].values():
        if user.get("phone") == phone:
            return user
    return None


def _check_phone(country, phone):
    if not phone.isdigit():
        return "手机号格式不正确"
    if country == 86 and (len(phone) != 11 or not phone.startswith("1")):
        return "手机号格式不正确"
    return None


def send_sms_code(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=401, msg="请先登录")
    country = int(body.get("country_code", 86))
    phone = str(body.get("phone_number", "")).strip()
    error = _check_phone(country, phone)
    if error:
        return envelope(None, ret=10020, msg=error)
    owner = _phone_owner(state, phone)
    if owner is not None:
        return envelope(None, ret=10021, msg="该手机号已绑定其他账号" if owner is not user else "您当前已经绑定该手机号")
    now = time.time()
    for sms in state.data["sms"]:
        if sms["phone_number"] == phone and sms["country_code"] == country and now - sms["time"] < SMS_INTERVAL:
            return envelope(None, ret=10022, msg="验证码发送过于频繁，请稍后再试")
    code = "%06d" % random.randint(0, 999999)
    state.data["sms"].append({"country_code": country, "phone_number": phone, "code": code,
                              "type": int(body.get("type", 1)), "time": now, "used": False})
    return envelope(None)


def bind_with_sms_code(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=401, msg="请先登录")
    country = int(body.get("country_code", 86))
    phone = str(body.get("phone_number", "")).strip()
    code = str(body.get("verification_code", ""))
    now = time.time()
    match = None
    for sms in reversed(state.data["sms"]):
        if sms["phone_number"] == phone and sms["country_code"] == country:
            match = sms
            break
    if match is None or match["used"] or match["code"] != code or now - match["time"] > SMS_VALID:
        return envelope(None, ret=10023, msg="验证码错误或已过期")
    owner = _phone_owner(state, phone)
    if owner is not None and owner is not user:
        return envelope(None, ret=10021, msg="该手机号已绑定其他账号")
    match["used"] = True
    user["phone"] = phone
    return envelope(None)


def bind_with_um(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=401, msg="请先登录")
    token = str(body.get("um_token", ""))
    try:
        phone = base64.urlsafe_b64decode(token.encode("ascii") + b"==").decode("utf-8").split("|")[0]
    except (ValueError, UnicodeDecodeError):
        phone = ""
    if not phone.isdigit():
        return envelope(None, ret=10030, msg="一键绑定失败，请使用验证码绑定")
    owner = _phone_owner(state, phone)
    if owner is not None and owner is not user:
        return envelope(None, ret=10021, msg="该手机号已绑定其他账号")
    user["phone"] = phone
    return envelope({"phone_number": phone})


def sms_inbox(state, body, headers):
    """For tests: the codes sent, newest last, as the phones received them."""
    return envelope([{"phone_number": s["phone_number"], "country_code": s["country_code"], "code": s["code"]}
                     for s in state.data["sms"]])


def _merge(target, changes):
    for key, value in changes.items():
        if isinstance(value, dict) and isinstance(target.get(key), dict):
            _merge(target[key], value)
        else:
            target[key] = value


def set_config(state, body, headers):
    _merge(state.data["config"], body)
    return envelope(state.data["config"])


def tags(state, body, headers):
    tag_list = [dict(t) for t in state.data["tags"]]
    assistant = [dict(t) for t in state.data["assistant_tags"]]
    if str(body.get("show_recommend", True)).lower() in ("true", "1"):
        assistant.insert(1, {"k": "recommend", "v": "推荐"})
    return envelope({"tags": tag_list, "assistant_tags": assistant})


ROUTES = {
    "/account/wx_login": wx_login,
    "/account/login": account_login,
    "/account/get": get_user,
    "/account/log_out": log_out,
    "/account/binding/has_bound_phone": has_bound_phone,
    "/account/binding/get_country_code": country_code,
    "/account/binding/send_sms_code": send_sms_code,
    "/account/binding/bind_phone_with_sms_code": bind_with_sms_code,
    "/account/binding/bind_phone_with_um": bind_with_um,
    "/_stub/sms": sms_inbox,
    "/_stub/config": set_config,
    "/aimoss/card/tags": tags,
}

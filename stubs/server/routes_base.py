"""Endpoints of the shared base packages (debug screen, upgrade) for the server stand-in.

- debug/member/add, debug/balance/update: the debug screen's account tools. They give the user
  with that phone a plan, or add to the balance kept for that phone, and answer what is stored.
- _stub/release (for tests): publishes a new app version. The config's app_upgrade then announces
  it, with a download address on this server that the Host header of the publishing request names.
- upgrade/apk?version=V: the APK of a published version, built here: a zip holding the binary
  AndroidManifest.xml of the package named at publication, with that version.
"""
import io, struct, zipfile

OK = 1

DATA = {
    "members": {},   # phone -> {"plan": plan_type, "plan_id": n}
    "balances": {},  # phone -> balance
    "releases": {},  # version -> {"package", "version_code", "update_log", "force_update"}
}


def envelope(data=None, ret=OK, msg="", msg_type=0):
    return {"ret": ret, "msg": msg, "msg_type": msg_type, "data": data}


def _user_by_phone(state, phone):
    for uid, user in state.data.get("users", {}).items():
        if isinstance(user, dict) and user.get("phone") == phone:
            return uid, user
    return None, None


def member_add(state, body, headers):
    phone = str(body.get("phone", "")).strip()
    plan = str(body.get("plan_type", "")).strip()
    if not phone or not plan:
        return envelope(None, ret=400, msg="phone and plan_type are needed")
    members = state.data["members"]
    entry = members.get(phone) or {"plan_id": len(members) + 1}
    entry["plan"] = plan
    members[phone] = entry
    uid, user = _user_by_phone(state, phone)
    if user is not None:
        user["vip"] = dict(user.get("vip") or {}, plan=plan)
    return envelope({"UserID": int(uid) if uid and uid.isdigit() else 0,
                     "Nick": (user or {}).get("nick", ""),
                     "Phone": phone, "PlanID": entry["plan_id"], "Plan": plan})


def balance_update(state, body, headers):
    phone = str(body.get("phone", "")).strip()
    try:
        amount = int(body.get("balance", 0))
    except (TypeError, ValueError):
        return envelope(None, ret=400, msg="balance must be a number")
    if not phone:
        return envelope(None, ret=400, msg="phone is needed")
    balances = state.data["balances"]
    balances[phone] = balances.get(phone, 0) + amount
    return envelope({"phone": phone, "balance": balances[phone]})


def publish_release(state, body, headers):
    version = str(body.get("version", "")).strip()
    if not version:
        return envelope(None, ret=400, msg="version is needed")
    release = {
        "package": body.get("package", "com.calnovio.mainapp"),
        "version_code": int(body.get("version_code", 1)),
        "update_log": body.get("update_log", ""),
        "force_update": bool(body.get("force_update", False)),
    }
    state.data["releases"][version] = release
    host = headers.get("host", "127.0.0.1")
    upgrade = state.data["config"].setdefault("app_upgrade", {})
    upgrade.update({
        "is_update": True,
        "version": version,
        "update_log": release["update_log"],
        "force_update": release["force_update"],
        "d_url": "http://%s/upgrade/apk?version=%s" % (host, version),
    })
    return envelope(upgrade)


def apk(state, body, headers):
    release = state.data["releases"].get(str(body.get("version", "")))
    if release is None:
        return envelope(None, ret=404, msg="no such version")
    return build_apk(release["package"], release["version_code"], str(body["version"]))


# ---- a minimal APK: a zip with the manifest in Android's binary XML ------------------------------

ANDROID_NS = "http://schemas.android.com/apk/res/android"
ATTR_VERSION_CODE, ATTR_VERSION_NAME = 0x0101021B, 0x0101021C
TYPE_STRING, TYPE_INT_DEC = 0x03, 0x10


def _chunk(kind, header_size, header_rest, body):
    return struct.pack("<HHI", kind, header_size, header_size + len(body)) + header_rest + body


def _string_pool(strings):
    offsets, data = b"", b""
    for s in strings:
        offsets += struct.pack("<I", len(data))
        data += struct.pack("<H", len(s)) + s.encode("utf-16-le") + b"\0\0"
    data += b"\0" * (-len(data) % 4)
    start = 28 + len(offsets)
    return _chunk(0x0001, 28, struct.pack("<IIIII", len(strings), 0, 0, start, 0), offsets + data)


def _node(kind, body):
    return _chunk(kind, 16, struct.pack("<Ii", 1, -1), body)


def manifest_axml(package, version_code, version_name):
    # the attribute names with resource ids come first, in the order of the resource map
    strings = ["versionCode", "versionName", "android", ANDROID_NS, "package", "manifest",
               package, version_name]
    s = {v: i for i, v in enumerate(strings)}
    attrs = [
        (s[ANDROID_NS], s["versionCode"], -1, TYPE_INT_DEC, version_code),
        (s[ANDROID_NS], s["versionName"], s[version_name], TYPE_STRING, s[version_name]),
        (-1, s["package"], s[package], TYPE_STRING, s[package]),
    ]
    attr_bytes = b"".join(struct.pack("<iiiHBBI", ns, name, raw, 8, 0, kind, value)
                          for ns, name, raw, kind, value in attrs)
    start = struct.pack("<iiHHHHHH", -1, s["manifest"], 20, 20, len(attrs), 0, 0, 0) + attr_bytes
    body = (_string_pool(strings)
            + _chunk(0x0180, 8, b"", struct.pack("<II", ATTR_VERSION_CODE, ATTR_VERSION_NAME))
            + _node(0x0100, struct.pack("<ii", s["android"], s[ANDROID_NS]))
            + _node(0x0102, start)
            + _node(0x0103, struct.pack("<ii", -1, s["manifest"]))
            + _node(0x0101, struct.pack("<ii", s["android"], s[ANDROID_NS])))
    return _chunk(0x0003, 8, b"", body)


def build_apk(package, version_code, version_name):
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("AndroidManifest.xml", manifest_axml(package, version_code, version_name))
    return out.getvalue()


ROUTES = {
    "/debug/member/add": member_add,
    "/debug/balance/update": balance_update,
    "/_stub/release": publish_release,
    "/upgrade/apk": apk,
}

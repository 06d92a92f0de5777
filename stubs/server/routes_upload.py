"""Upload endpoints of the server stand-in, and the object store that its credentials point at.

account/oss/authorize/v2 hands out short-lived STS-style credentials (key id, secret, token, bucket,
key prefix, endpoint, base_url). The endpoint is an object store that this module runs on its own
loopback port (started with the first credentials), as the real store is a host of its own. It
speaks the part of the OSS protocol that the app's uploader uses: PUT /<bucket>/<key> signed with
the handed-out key (Authorization "OSS <key id>:<HMAC-SHA1 signature>", x-oss-security-token),
answered with the object's ETag; GET /<bucket>/<key> returns the stored bytes. Each PUT is also
listed in the server's /_stub/requests (path, headers, and the body's size, md5 and content type).
Only one kind of store is served here, so every authorize answer is of type "ali" whatever type the
request names; the app follows the type of the answer.
"""
import base64
import hashlib
import hmac
import secrets
import threading
import time
from email.utils import formatdate
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

OK = 1
EXPIRES_SECONDS = 900
BUCKET = "app-uploads"

_store = {"server": None, "objects": {}}
_store_lock = threading.Lock()


def envelope(data=None, ret=OK, msg="", msg_type=0):
    return {"ret": ret, "msg": msg, "msg_type": msg_type, "data": data}


def _object_store(state):
    """The store's base address; started on first use, with the server's state for its records."""
    with _store_lock:
        if _store["server"] is None:
            server = ThreadingHTTPServer(("127.0.0.1", 0), _make_store_handler(state))
            threading.Thread(target=server.serve_forever, daemon=True).start()
            _store["server"] = server
        return "http://127.0.0.1:%d" % _store["server"].server_address[1]


def oss_authorize(state, body, headers):
    """New credentials for the caller, valid for EXPIRES_SECONDS, under a key prefix of its own."""
    uid = headers.get("uid", "") or "guest"
    endpoint = _object_store(state)
    prefix = "upload/%s" % uid
    credential = {
        "access_key_id": "STS." + secrets.token_hex(8),
        "access_key_secret": secrets.token_urlsafe(24),
        "security_token": secrets.token_urlsafe(32),
        "bucket_name": BUCKET,
        "object_key_prefix": prefix,
        "expires_at": time.time() + EXPIRES_SECONDS,
    }
    state.data.setdefault("oss_credentials", {})[credential["access_key_id"]] = credential
    return envelope({
        "type": "ali",
        "access_key_id": credential["access_key_id"],
        "access_key_secret": credential["access_key_secret"],
        "security_token": credential["security_token"],
        "bucket_name": BUCKET,
        "endpoint": endpoint,
        "object_key_prefix": prefix,
        "expiration_seconds": str(EXPIRES_SECONDS),
        "base_url": "%s/%s/%s" % (endpoint, BUCKET, prefix),
    })


def _string_to_sign(method, headers, resource):
    oss_headers = sorted((k, v.strip()) for k, v in headers.items() if k.startswith("x-oss-"))
    canonical = "".join("%s:%s\n" % (k, v) for k, v in oss_headers)
    return "%s\n%s\n%s\n%s\n%s%s" % (method, headers.get("content-md5", ""), headers.get("content-type", ""),
                                     headers.get("date", ""), canonical, resource)


def _check_signature(state, method, headers, resource):
    """None when the request is signed with live handed-out credentials, else the error code."""
    auth = headers.get("authorization", "")
    if not auth.startswith("OSS ") or ":" not in auth:
        return "AccessDenied"
    key_id, signature = auth[4:].split(":", 1)
    with state.lock:
        credential = state.data.get("oss_credentials", {}).get(key_id)
    if credential is None:
        return "InvalidAccessKeyId"
    if credential["expires_at"] < time.time() or headers.get("x-oss-security-token") != credential["security_token"]:
        return "InvalidSecurityToken"
    expected = base64.b64encode(hmac.new(credential["access_key_secret"].encode("utf-8"),
                                         _string_to_sign(method, headers, resource).encode("utf-8"),
                                         hashlib.sha1).digest()).decode("ascii")
    if not hmac.compare_digest(expected, signature):
        return "SignatureDoesNotMatch"
    if not resource.startswith("/%s/%s/" % (credential["bucket_name"], credential["object_key_prefix"])):
        return "AccessDenied"
    return None


def _make_store_handler(state):
    class StoreHandler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def log_message(self, fmt, *args):
            pass

        def _reply(self, code, payload=b"", content_type="application/xml", extra=None):
            self.send_response(code)
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(payload)))
            self.send_header("Date", formatdate(usegmt=True))
            self.send_header("x-oss-request-id", secrets.token_hex(12).upper())
            for key, value in (extra or {}).items():
                self.send_header(key, value)
            self.end_headers()
            self.wfile.write(payload)

        def _error(self, code, error):
            xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>%s</Code><Message>%s</Message>"
                   "</Error>" % (error, error)).encode("utf-8")
            self._reply(code, xml)

        def do_PUT(self):
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length else b""
            headers = {k.lower(): v for k, v in self.headers.items()}
            resource = unquote(self.path.partition("?")[0])
            md5 = hashlib.md5(raw).hexdigest()
            with state.lock:
                state.requests.append({"path": resource, "method": "PUT", "headers": headers,
                                       "body": {"size": len(raw), "md5": md5,
                                                "content_type": headers.get("content-type", "")}})
            error = _check_signature(state, "PUT", headers, resource)
            if error is not None:
                return self._error(403, error)
            if "content-md5" in headers and base64.b64encode(hashlib.md5(raw).digest()).decode() != headers["content-md5"]:
                return self._error(400, "InvalidDigest")
            with _store_lock:
                _store["objects"][resource] = (raw, headers.get("content-type", "application/octet-stream"))
            with state.lock:
                state.data.setdefault("oss_objects", {})[resource] = {"size": len(raw), "md5": md5}
            self._reply(200, b"", extra={"ETag": "\"%s\"" % md5.upper()})

        def do_GET(self):
            resource = unquote(self.path.partition("?")[0])
            with _store_lock:
                stored = _store["objects"].get(resource)
            if stored is None:
                return self._error(404, "NoSuchKey")
            raw, content_type = stored
            self._reply(200, raw, content_type, {"ETag": "\"%s\"" % hashlib.md5(raw).hexdigest().upper()})

    return StoreHandler


ROUTES = {
    "/account/oss/authorize/v2": oss_authorize,
}

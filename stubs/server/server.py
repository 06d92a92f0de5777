#!/usr/bin/env python3
"""Stand-in for the app's own server, which is not to be had here.

Listens on loopback only and answers the endpoints that the app's jobs call, in the envelope that
the app parses: {"ret": code, "msg": text, "msg_type": n, "data": payload}. What it answers comes
from what the request holds and from the state it keeps (data.json is its starting state).
GET /_stub/requests lists the requests it got (path, headers, body), for tests.
It also takes websocket connections (the app's push channel; see "websocket" below).
The endpoints of each area stand in routes_<area>.py beside this file: each holds ROUTES (suffix ->
function(state, body, headers) returning the envelope) and may hold DATA, merged into the state.

Usage: python3 stubs/server/server.py [--port N]   (prints "listening on http://127.0.0.1:PORT/")
"""
import argparse, base64, copy, glob, hashlib, importlib.util, json, os, socket, struct, sys, threading
from urllib.parse import parse_qsl
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
OK = 1


class State:
    def __init__(self):
        with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
            self.data = json.load(f)
        for module in route_modules():
            for key, value in getattr(module, "DATA", {}).items():
                self.data.setdefault(key, copy.deepcopy(value))
        self.requests = []
        self.lock = threading.Lock()
        self.sockets = []  # open websocket connections: {"uid", "path", "send", "socket"}
        self.ws_connects = 0  # websocket handshakes accepted so far


def envelope(data=None, ret=OK, msg="", msg_type=0):
    return {"ret": ret, "msg": msg, "msg_type": msg_type, "data": data}


def cfg_list(state, body, headers):
    """The common config; the user part is the one the uid header names, when it is known."""
    config = copy.deepcopy(state.data["config"])
    uid = headers.get("uid", "")
    user = state.data["users"].get(uid) if uid else None
    if user is not None:
        config["user"] = user
    return envelope(config)


ROUTES = {
    "/aimoss/cfg/list": cfg_list,
}


# ---- websocket (RFC 6455), for the app's push channel ------------------------------------------
# A client connects with GET + "Upgrade: websocket" on any path, carrying user_id and token in the
# query (the app's connect does). Each text frame it sends is logged into state.requests as
# {"path", "ws": true, "body": <JSON or text>}; a "sys"/"heartbeat" message is answered with the
# same head. POST /_stub/ws/push {"message": {...}, "uid"?: "..."} sends the message to the open
# connections (of that user only when uid is given); POST /_stub/ws/drop cuts every connection
# without a close frame, as a lost link would; GET /_stub/ws/clients lists the open ones.

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"


def ws_frame(opcode, payload=b""):
    head = bytes([0x80 | opcode])
    n = len(payload)
    if n < 126:
        head += bytes([n])
    elif n < 65536:
        head += bytes([126]) + struct.pack(">H", n)
    else:
        head += bytes([127]) + struct.pack(">Q", n)
    return head + payload


def ws_read_frame(rfile):
    """One frame from the client: (fin, opcode, payload), or None when the link is gone."""
    head = rfile.read(2)
    if len(head) < 2:
        return None
    fin, opcode = head[0] & 0x80, head[0] & 0x0F
    masked, n = head[1] & 0x80, head[1] & 0x7F
    if n == 126:
        n = struct.unpack(">H", rfile.read(2))[0]
    elif n == 127:
        n = struct.unpack(">Q", rfile.read(8))[0]
    mask = rfile.read(4) if masked else b""
    payload = rfile.read(n)
    if len(payload) < n:
        return None
    if masked:
        payload = bytes(b ^ mask[i % 4] for i, b in enumerate(payload))
    return fin, opcode, payload


def ws_serve(handler, state, path, query):
    params = dict(parse_qsl(query))
    key = handler.headers.get("Sec-WebSocket-Key", "")
    headers = {k.lower(): v for k, v in handler.headers.items()}
    with state.lock:
        state.requests.append({"path": path, "headers": headers, "body": params, "ws": True})
    handler.close_connection = True
    if not key or not params.get("user_id") or not params.get("token"):
        return handler._send(401, envelope(None, ret=401, msg="websocket needs user_id and token"))
    accept = base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode()
    handler.send_response(101, "Switching Protocols")
    handler.send_header("Upgrade", "websocket")
    handler.send_header("Connection", "Upgrade")
    handler.send_header("Sec-WebSocket-Accept", accept)
    handler.end_headers()
    handler.wfile.flush()
    write_lock = threading.Lock()

    def send(opcode, payload=b""):
        with write_lock:
            handler.wfile.write(ws_frame(opcode, payload))
            handler.wfile.flush()

    conn = {"uid": params["user_id"], "path": path, "send": send, "socket": handler.connection}
    with state.lock:
        state.sockets.append(conn)
        state.ws_connects += 1
    try:
        message = b""
        while True:
            frame = ws_read_frame(handler.rfile)
            if frame is None:
                break
            fin, opcode, payload = frame
            if opcode == 0x8:  # close: answer it and end
                send(0x8, payload[:2])
                break
            if opcode == 0x9:  # ping
                send(0xA, payload)
                continue
            if opcode in (0x1, 0x0):
                message += payload
                if not fin:
                    continue
                text, message = message.decode("utf-8", "replace"), b""
                try:
                    body = json.loads(text)
                except ValueError:
                    body = text
                with state.lock:
                    state.requests.append({"path": path, "ws": True, "uid": conn["uid"], "body": body})
                head = body.get("head") if isinstance(body, dict) else None
                if isinstance(head, dict) and head.get("service") == "sys" and head.get("interface_type") == "heartbeat":
                    send(0x1, json.dumps({"head": head, "body": ""}).encode("utf-8"))
    except (OSError, ValueError, struct.error):
        pass
    finally:
        with state.lock:
            if conn in state.sockets:
                state.sockets.remove(conn)


def ws_admin(state, path, body):
    """The /_stub/ws/* endpoints of the tests: push to, cut or list the open connections."""
    with state.lock:
        conns = list(state.sockets)
    if path == "/_stub/ws/push":
        uid = body.get("uid")
        message = body.get("message")
        text = message if isinstance(message, str) else json.dumps(message, ensure_ascii=False)
        sent = 0
        for conn in conns:
            if uid is None or str(uid) == conn["uid"]:
                try:
                    conn["send"](0x1, text.encode("utf-8"))
                    sent += 1
                except OSError:
                    pass
        return envelope({"sent": sent})
    if path == "/_stub/ws/drop":
        for conn in conns:
            try:
                conn["socket"].shutdown(socket.SHUT_RDWR)
            except OSError:
                pass
        return envelope({"dropped": len(conns)})
    return envelope({"open": [{"uid": c["uid"], "path": c["path"]} for c in conns], "connects": state.ws_connects})


def route_modules():
    modules = []
    for path in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        spec = importlib.util.spec_from_file_location(os.path.basename(path)[:-3], path)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)
        modules.append(module)
    return modules


for _module in route_modules():
    ROUTES.update(_module.ROUTES)


def make_handler(state):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def log_message(self, fmt, *args):
            pass

        def _send(self, code, payload):
            raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
            self.send_response(code)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)

        def _send_bytes(self, raw):
            self.send_response(200)
            self.send_header("Content-Type", "application/octet-stream")
            self.send_header("Content-Length", str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)

        def _handle(self):
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length else b""
            path, _, query = self.path.partition("?")
            if path == "/_stub/requests":
                with state.lock:
                    return self._send(200, state.requests)
            if self.headers.get("Upgrade", "").lower() == "websocket":
                return ws_serve(self, state, path, query)
            try:
                body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
            except ValueError:
                body = dict(parse_qsl(raw.decode("utf-8", "replace")))
            if not isinstance(body, dict):
                body = {"_body": body}
            body.update(parse_qsl(query))
            if path.startswith("/_stub/ws/"):
                return self._send(200, ws_admin(state, path, body))
            headers = {k.lower(): v for k, v in self.headers.items()}
            with state.lock:
                state.requests.append({"path": path, "headers": headers, "body": body})
            # the app's base URL may carry a path prefix: match on the known endpoint suffix
            route = next((r for r in ROUTES if path.endswith(r)), None)
            if route is None:
                return self._send(404, envelope(None, ret=404, msg="no such endpoint: " + path))
            with state.lock:
                answer = ROUTES[route](state, body, headers)
                if isinstance(answer, bytes):  # a file (e.g. a download), not an envelope
                    return self._send_bytes(answer)
                self._send(200, answer)

        do_POST = _handle
        do_GET = _handle

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(State()))
    print(f"listening on http://127.0.0.1:{server.server_address[1]}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())

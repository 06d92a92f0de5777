"""Endpoints of the home screen for the server stand-in.

The signed-in user is the one whose token the "token" header carries ("Bearer <token>"), looked up
in state.data["tokens"] (token -> user id) and state.data["users"] (see routes_account.py).
- account/refresh: renews the session of the signed-in user (the "uid" header carries the user's sk);
  an unknown token is answered as an expired login (20000).
- aimoss/cfg/class: the free-course configs that the start dialog for non-subscribers shows.
- aimoss/home/infov2: the home cards (chat, draw, music, video entries, banners, models, apps),
  as state.data["home_info"] holds them.
- aimoss/card/click {ty}: counts the taps on a card (state.data["card_clicks"], ty -> count).
"""
import copy, time

from routes_account import _current, envelope  # the users and tokens that the login endpoints keep

OK = 1

DATA = {
    "refreshes": {},    # user id -> {"sk", "time"} of the last token refresh
    "card_clicks": {},  # card ty (as text) -> taps
    "class_configs": [
        {"name": "AI 绘画入门课", "overviewImg": "", "outline": ["认识模型", "写好提示词", "出图与修图"]},
        {"name": "AI 写作训练营", "overviewImg": "", "outline": ["选题", "结构", "润色"]},
    ],
    "home_info": {
        "chat_entries": {"show": True, "items": [
            {"type": "Chat", "text": "AI 对话", "desc": "解决你的各种问题", "model_id": 1, "model_name": "通用"},
            {"type": "ChatNet", "text": "联网搜索", "desc": "实时资讯", "model_id": 2, "model_name": "联网"},
            {"type": "ChatVoice", "text": "语音对话", "desc": "开口就聊", "model_id": 1, "model_name": "通用"},
        ]},
        "draw_entries": {"show": True, "items": [
            {"type": "TextToImg", "text": "文生图", "desc": "画你所想", "model_id": 0, "model_name": ""},
            {"type": "ImgToImg", "text": "图生图", "desc": "妙笔生花", "model_id": 0, "model_name": ""},
        ]},
        "music_entries": {"show": True, "items": [
            {"type": "concise", "text": "一句话写歌", "desc": "创作你的音乐", "model_id": 0, "model_name": ""},
        ]},
        "video_entries": {"show": True, "items": [
            {"type": "TextToVideo", "text": "文生视频", "desc": "制作视频", "model_id": 0, "model_name": ""},
        ]},
        "banners": {"show": True, "items": [
            {"title": "AI 绘画课", "banner_img_url": "", "jump_type": "class", "jump_url": ""},
        ]},
        "models": {"show": True, "items": [
            {"title": "深度思考", "jump_type": "chat", "model_id": 3, "model_name": "深度思考", "icon_url": ""},
            {"title": "AI 音乐", "jump_type": "music", "icon_url": ""},
        ]},
        "apps": {"show": True, "items": [
            {"ty": 9001, "title": "周报助手", "desc": "一键写周报", "thumbUrl": ""},
        ]},
    },
}


def refresh(state, body, headers):
    user = _current(state, headers)
    if user is None:
        return envelope(None, ret=20000, msg="登录已过期，请重新登录")
    state.data["refreshes"][user["id"]] = {"sk": headers.get("uid", ""), "time": int(time.time())}
    return envelope({"succeed": True, "errorCode": 0, "errorMsg": ""})


def class_config(state, body, headers):
    return envelope(copy.deepcopy(state.data["class_configs"]))


def home_info(state, body, headers):
    return envelope(copy.deepcopy(state.data["home_info"]))


def card_click(state, body, headers):
    ty = body.get("ty")
    if ty is None:
        return envelope(None, ret=400, msg="ty is required")
    clicks = state.data["card_clicks"]
    clicks[str(ty)] = clicks.get(str(ty), 0) + 1
    return envelope(None)


ROUTES = {
    "/account/refresh": refresh,
    "/aimoss/cfg/class": class_config,
    "/aimoss/home/infov2": home_info,
    "/aimoss/card/click": card_click,
}

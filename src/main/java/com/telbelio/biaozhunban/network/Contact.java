/*
 * Holds the server addresses that network requests use, as string constants. Most join the URL
 * base with an .shtml page name, two join URL_De with plain parseData paths, and a few are
 * complete addresses of their own. Callers read these fields directly, and nothing here is
 * computed at run time.
 */
package com.telbelio.biaozhunban.network;

public class Contact {
    /**
     * Base for nearly every endpoint below. These are compile-time constants, so javac inlines the
     * joined strings into the classes that use them, and changing the host means recompiling those
     * classes too.
     */
    public static final String URL = "http://service.example:9130/DuctNetwork/api/";
    /**
     * Second base, used only by device and queryTheDay, which take REST-style paths with no .shtml
     * suffix.
     */
    public static final String URL_De = "http://data.example:5534/api/";


    /**
     * Privacy and XieYI write out the host and port in full instead of building on URL, so a host
     * change must be made here as well.
     */
    public static final String Privacy = "http://service.example:9130/apphome/page1/privacy.html";
    public static final String XieYI = "http://service.example:9130/apphome/page1/protocol.html";
    public static final String Register = URL + "registered.shtml";

    public static final String ForgetPassword = URL + "forgetPwd.shtml";
    public static final String Updatephone = URL + "updatephone.shtml";
    public static final String QueryNeverTeam = URL + "queryNeverTeam.shtml";
    public static final String QueryAllTeam = URL + "queryAllTeam.shtml";
    /**
     * ThirdBindPhone and THIRDBINDPHONE differ only in case, yet they point at different pages,
     * thirdbindphone and thirdbindingphone2, so check which one a caller uses.
     */
    public static final String ThirdBindPhone = URL + "thirdbindphone.shtml";
    public static final String THIRDLOGIN = URL + "thirdlogin.shtml";
    public static final String THIRDCHANGEPHONE = URL + "thirdchangephone.shtml";
    public static final String THIRDBINDPHONE = URL + "thirdbindingphone2.shtml";
    public static final String UploadLocation = URL + "uploadLocation.shtml";

    public static final String Login = URL + "appUserlogin.shtml";
    public static final String UpdatePassword = URL + "updatePwd.shtml";
    public static final String UpdateInformation = URL + "updateInformation.shtml";
    /**
     * UpdateIcon and UpdateImages resolve to the same updateImages page, so either name sends a
     * request to the same endpoint.
     */
    public static final String UpdateIcon = URL + "updateImages.shtml";
    public static final String MessageList = URL + "messageList.shtml";
    public static final String TeamMessageList = URL + "teamMessageList.shtml";//团队消息列表
    public static final String UpdateMessage = URL + "updateMessage.shtml"; //修改消息为已读用户与消息管理员
    public static final String SelMessageBoard = URL + "selMessageBoard.shtml";//查询消息看板
    public static final String QueryByUser = URL + "queryByUser.shtml";//查询用户当前状态
    public static final String Select = URL + "select.shtml";
    public static final String CreatTeam = URL + "creatTeam.shtml";//创建团队
    public static final String AddJobs = URL + "addJobs.shtml";//派发工作
    public static final String AddJobsReply = URL + "addJobsReply.shtml";//添加回复
    public static final String QueryJobs = URL + "queryJobs.shtml";//查询工作
    public static final String QueryJobsReply = URL + "queryJobsReply.shtml";//查询工作详情
    public static final String QueryJobsReport = URL + "queryJobsReport.shtml";//查询工作上报
    /**
     * QueryTeam and QueryTeamPerson share one note but name distinct pages, queryTeam and
     * queryTeamPerson.
     */
    public static final String QueryTeam = URL + "queryTeam.shtml";//查询当前团队所有人信息
    public static final String QueryTeamPerson = URL + "queryTeamPerson.shtml";//查询当前团队所有人信息
    public static final String InvitePerson = URL + "invitePerson.shtml";//邀请成员
    public static final String AgreePerson = URL + "agreePerson.shtml";//同意或拒绝邀请
    public static final String QueryTeamPersonnel = URL + "queryTeamPersonnel.shtml";//查询团队
    public static final String DisbandTeam = URL + "disbandTeam.shtml";//解散团队
    public static final String DropOutTeam = URL + "dropOutTeam.shtml";//移除团队人员
    public static final String UpdateTeamPersonnel = URL + "updateTeamPersonnel.shtml";//更新团队成员角色
    public static final String UpdateTeam = URL + "updateTeam.shtml";//修改团队名称
    /**
     * Unlike its neighbours, Index is built from neither base and begins with the host itself,
     * with no scheme in front.
     */
    public static final String Index = "203.0.113.10:8099/mobile/index.html";//积分跳转地址
    public static final String IsRead = URL + "isRead.shtml";//修改是否是否已读
    public static final String ADDALARM = URL + "addAlarm.shtml";//添加报警设备
    public static final String ADDTASK = URL + "addTask.shtml";//任务下派
    public static final String AssignmentTask = URL + "assignmentTask.shtml";//任务派发
    public static final String TASKLIST = URL + "taskList.shtml";//任务列表
    public static final String TASKTRACKLIST = URL + "taskTrackList.shtml";//查询所有用户未完成任务的轨迹
    public static final String SwitchPro = URL + "SwitchPro.shtml";//根据工程查询任务被指派人
    public static final String UpdateProJectJob = URL + "updateProJectJob.shtml";//更新task流程
    public static final String QueryProJectJobTeam = URL + "queryProJectJobTeam.shtml";//查询可用团体
    public static final String QueryProjectJob = URL + "queryProJectJob.shtml";//查询task人员
    public static final String DelProJectJob = URL + "delProJectJob.shtml";//删除任务人员
    public static final String AddTalk = URL + "addTalk.shtml";//添加聊天窗口
    public static final String QueryTalk = URL + "queryTalk.shtml";//查询聊天窗口人员
    public static final String USERINFO = URL + "queryAppUser.shtml";
    public static final String UpdateImages = URL + "updateImages.shtml";
    public static final String QueryAlarmMeter = URL + "queryalarmMeter.shtml";
    public static final String QueryalarmMeterById = URL + "queryalarmMeterById.shtml";
    public static final String QUERYCARD = URL + "queryCard.shtml";
    public static final String LAYER = URL + "getLayer.shtml";
    public static final String LAYERDISPLAY = URL + "LayerDisplay.shtml";
    /**
     * These paths sit under URL_De, so moving the data service only needs that base changed,
     * followed by recompiling the callers.
     */
    public static final String device = URL_De + "parseData/queryParseLocationPoint";
    public static final String queryTheDay = URL_De + "parseData/queryTheDayList";
    public static final String WuRenji = URL + "uavList.shtml";//无人机
    public static final String Stop_Wurenji = URL + "StopUav.shtml";//停止定位
    public static final String Start_Wurenji = URL + "StartUpUav.shtml";//开始定位
    public static final String TULI = URL + "figureColumn.shtml";//图例
    public static final String History_Wurenji = URL + "historyUav.shtml";//历史轨迹

    /**
     * renwuxiapaiList is a separate page from TASKLIST, even though both concern dispatched tasks.
     */
    public static final String RWXPLIST = URL + "renwuxiapaiList.shtml";//任务下派列表

    /**
     * WXPay and ZFBPay are separate pages, preparePay and paytable, one for each payment channel.
     */
    public static final String WXPay = URL + "preparePay.shtml";//微信支付
    public static final String ZFBPay = URL + "paytable.shtml";//支付宝支付
    public static final String XIAOHAO = URL + "updateAlarmmeterId.shtml";//序号


}

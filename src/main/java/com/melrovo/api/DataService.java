/*
 * Declares the data operations a backing store offers for employees, faces, cards, face libraries,
 * sign-in state and event records. Adding or updating employees returns a BaseResultData directly.
 * Adding faces or cards and deleting users report through a ResultCallback instead. Each search
 * takes a condition object and returns a holder that carries a list and an amount.
 */
package com.melrovo.api;

import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.EventSearchBack;
import com.melrovo.entity.FaceSearchBack;
import com.melrovo.entity.UserInfoSearchBack;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.protocol.bean.SignInInterface;
import com.melrovo.entity.serverData.AcsEventCond;
import com.melrovo.entity.serverData.CardInfoDelCond;
import com.melrovo.entity.serverData.CardInfoSearchCond;
import com.melrovo.entity.serverData.CardSearchBack;
import com.melrovo.entity.serverData.FPID;
import com.melrovo.entity.serverData.FaceInfoSearchCond;
import com.melrovo.entity.serverData.FaceLibAbility;
import com.melrovo.entity.serverData.FaceLibConfig;
import com.melrovo.entity.serverData.UserInfoDelCond;
import com.melrovo.entity.serverData.UserInfoSearchCond;

import java.util.List;

public interface DataService {

    BaseResultData addEmployees(List<Employee> users);

    BaseResultData updateEmployees(List<Employee> users);

    void addFaces(List<FaceInfo> faceInfos, ResultCallback resultCallback);

    void addFace(FaceInfo faceInfo, ResultCallback resultCallback);

    void addCards(List<CardInfo> cardInfos, ResultCallback resultCallback);

    int getCount();

    FaceLibAbility getFaceLibAbility(String faceLibId);

    FaceLibConfig getFaceLibConfig(String faceLibId);

    void setEnabled(boolean isEnabled);

    SignInInterface getSignInInfo();

    void signIn(SignInInterface signInInterface);

    void deleteUsers(UserInfoDelCond userInfoDelCond, ResultCallback resultCallback);

    /**
     * Card deletion, FPID removal and saveCards take no callback and return nothing, so no result
     * comes back through their signatures.
     */
    void deleteCards(CardInfoDelCond cardInfoDelCond);

    void removeFpids(List<FPID> fpids);

    void saveCards(List<CardInfo> cardInfos);

    UserInfoSearchBack searchUsers(UserInfoSearchCond userInfoSearchCond);

    FaceSearchBack searchFaces(FaceInfoSearchCond faceInfoSearchCond);

    EventSearchBack searchEvents(AcsEventCond acsEventCond);

    CardSearchBack searchCards(CardInfoSearchCond cardInfoSearchCond);
}

package app.menu;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.s_2;

import com.quasarix.otoreport.library.UserSession;

/**
 * This holds one value per menu section, plus an agent-code string per section. Of all the section
 * holders, only mainData, sideData and levelData have getters.
 */
public class MenuViewModel extends g0_2 {

    private  s_2<UserSession> mainData=new  s_2<>();
    private  s_2<UserSession> sideData=new  s_2<>();
    private  s_2<UserSession> shortcutData=new  s_2<>();
    private  s_2<UserSession> menuData=new  s_2<>();
    private  s_2<UserSession> balanceData=new  s_2<>();
    private  s_2<UserSession> profileData=new  s_2<>();
    private  s_2<UserSession> cardData=new  s_2<>();
    private  s_2<UserSession> slotData=new  s_2<>();
    private  s_2<UserSession> ticketData=new  s_2<>();
    private  s_2<UserSession> orderData=new  s_2<>();
    private  s_2<UserSession>  historyData=new  s_2<>();
    private  s_2<UserSession>  reportData=new  s_2<>();
    private  s_2<UserSession>  pointData=new  s_2<>();
    private  s_2<UserSession>  voucherData=new  s_2<>();
    private  s_2<UserSession>  couponData=new  s_2<>();
    private  s_2<UserSession>  levelData=new  s_2<>();
    private  s_2<String> selectedItem = new  s_2<>();
    private  s_2<String> sideEData=new  s_2<>();
    private  s_2<String> sideFData=new  s_2<>();
    private  s_2<String> sideGData=new  s_2<>();
    private  s_2<String> sideHData=new  s_2<>();
    private  s_2<String> sideIData=new  s_2<>();
    private  s_2<String> sideJData=new  s_2<>();
    private  s_2<String> sideKData=new  s_2<>();
    private  s_2<String> sideLData=new  s_2<>();
    private  s_2<String>  slotCData=new  s_2<>();
    private  s_2<String>  slotDData=new  s_2<>();
    private  s_2<String>  slotEData=new  s_2<>();
    private  s_2<String>  slotFData=new  s_2<>();
    private  s_2<String>  slotGData=new  s_2<>();
    private  s_2<String>  slotHData=new  s_2<>();
    private  s_2<String>  levelUpdateData=new  s_2<>();
    /**
     * Every update method replaces currentItem, so it holds whichever session was written last,
     * whatever the section.
     */
    UserSession currentItem;


    /**
     * All UserSession holders start with the same currentItem instance. All String holders start
     * with that instance's agent code.
     */
    public MenuViewModel() {

        currentItem=new UserSession();
        mainData.l(currentItem);
        sideData.l(currentItem);
        shortcutData.l(currentItem);
        menuData.l(currentItem);
        balanceData.l(currentItem);
        profileData.l(currentItem);
        cardData.l(currentItem);
        slotData.l(currentItem);
        ticketData.l(currentItem);
        orderData.l(currentItem);
        historyData.l(currentItem);
        reportData.l(currentItem);
        pointData.l(currentItem);
        voucherData.l(currentItem);
        couponData.l(currentItem);
        levelData.l(currentItem);
        selectedItem.l(currentItem.getAgentCode());
        sideEData.l(currentItem.getAgentCode());
        sideFData.l(currentItem.getAgentCode());
        sideGData.l(currentItem.getAgentCode());
        sideHData.l(currentItem.getAgentCode());
        sideIData.l(currentItem.getAgentCode());
        sideJData.l(currentItem.getAgentCode());
        sideKData.l(currentItem.getAgentCode());
        sideLData.l(currentItem.getAgentCode());
        slotCData.l(currentItem.getAgentCode());
        slotDData.l(currentItem.getAgentCode());
        slotEData.l(currentItem.getAgentCode());
        slotFData.l(currentItem.getAgentCode());
        slotGData.l(currentItem.getAgentCode());
        slotHData.l(currentItem.getAgentCode());
        levelUpdateData.l(currentItem.getAgentCode());

    }



    public s_2<UserSession> getMainData() {
        return mainData;
    }

    public s_2<UserSession> getSideData() {
        return sideData;
    }


    public s_2<UserSession> getLevelData() {
        return levelData;
    }

    /**
     * currentItem always becomes d, and mainData always receives it, whatever the result of the
     * selectedItem check.
     */
    public void updateMain(UserSession d) {

        if(this.selectedItem.e()!=null) {
            if (this.selectedItem.e().equals(d.getAgentCode())) {
                this.selectedItem.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        mainData.l(currentItem);
    }

    /**
     * slotCData is only rewritten when slotCData.e() is non-null and differs from d's agent code.
     * d is then stored in orderData. The slot and side methods below follow the same pattern, each
     * with its own holder.
     */
    public void updateSlotC(UserSession d) {

        if(this.slotCData.e()!=null) {
            if (!this.slotCData.e().equals(d.getAgentCode())) {
                this.slotCData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        orderData.l(currentItem);
    }

    /**
     * This writes historyData.
     */
    public void updateSlotD(UserSession d) {

        if(this.slotDData.e()!=null) {
            if (!this.slotDData.e().equals(d.getAgentCode())) {
                this.slotDData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        historyData.l(currentItem);
    }

    /**
     * This writes reportData.
     */
    public void updateSlotE(UserSession d) {

        if(this.slotEData.e()!=null) {
            if (!this.slotEData.e().equals(d.getAgentCode())) {
                this.slotEData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        reportData.l(currentItem);
    }

    /**
     * This writes pointData.
     */
    public void updateSlotF(UserSession d) {

        if(this.slotFData.e()!=null) {
            if (!this.slotFData.e().equals(d.getAgentCode())) {
                this.slotFData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        pointData.l(currentItem);
    }

    /**
     * This writes voucherData.
     */
    public void updateSlotG(UserSession d) {

        if(this.slotGData.e()!=null) {
            if (!this.slotGData.e().equals(d.getAgentCode())) {
                this.slotGData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        voucherData.l(currentItem);
    }

    /**
     * This writes couponData.
     */
    public void updateSlotH(UserSession d) {

        if(this.slotHData.e()!=null) {
            if (!this.slotHData.e().equals(d.getAgentCode())) {
                this.slotHData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        couponData.l(currentItem);
    }


    /**
     * This is the only method here that writes sideData, which HomeMenuFragment watches.
     */
    public void updateSideE(UserSession d) {

        if(this.sideEData.e()!=null) {
            if (!this.sideEData.e().equals(d.getAgentCode())) {
                this.sideEData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        sideData.l(currentItem);
    }

    /**
     * This writes shortcutData.
     */
    public void updateSideF(UserSession d) {

        if(this.sideFData.e()!=null) {
            if (!this.sideFData.e().equals(d.getAgentCode())) {
                this.sideFData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        shortcutData.l(currentItem);
    }

    /**
     * This writes menuData.
     */
    public void updateSideG(UserSession d) {

        if(this.sideGData.e()!=null) {
            if (!this.sideGData.e().equals(d.getAgentCode())) {
                this.sideGData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        menuData.l(currentItem);
    }

    /**
     * This writes balanceData.
     */
    public void updateSideH(UserSession d) {

        if(this.sideHData.e()!=null) {
            if (!this.sideHData.e().equals(d.getAgentCode())) {
                this.sideHData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        balanceData.l(currentItem);
    }

    /**
     * This writes profileData.
     */
    public void updateSideI(UserSession d) {

        if(this.sideIData.e()!=null) {
            if (!this.sideIData.e().equals(d.getAgentCode())) {
                this.sideIData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        profileData.l(currentItem);
    }

    /**
     * This writes cardData.
     */
    public void updateSideJ(UserSession d) {

        if(this.sideJData.e()!=null) {
            if (!this.sideJData.e().equals(d.getAgentCode())) {
                this.sideJData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        cardData.l(currentItem);
    }

    /**
     * This writes slotData.
     */
    public void updateSideK(UserSession d) {

        if(this.sideKData.e()!=null) {
            if (!this.sideKData.e().equals(d.getAgentCode())) {
                this.sideKData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        slotData.l(currentItem);
    }

    /**
     * This writes ticketData.
     */
    public void updateSideL(UserSession d) {

        if(this.sideLData.e()!=null) {
            if (!this.sideLData.e().equals(d.getAgentCode())) {
                this.sideLData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        ticketData.l(currentItem);
    }

    /**
     * This writes levelData, and its agent-code check uses levelUpdateData.
     */
    public void updateLevel(UserSession d) {

        if(this.levelUpdateData.e()!=null) {
            if (!this.levelUpdateData.e().equals(d.getAgentCode())) {
                this.levelUpdateData.l(d.getAgentCode());
            }
        }


        this.currentItem = d;
        levelData.l(currentItem);
    }
}
